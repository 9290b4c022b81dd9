/*
 * Holds result screen images fetched through atlas.o, including four film strip frames kept in one
 * array.
 */
package app.sprites.ui;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class ResultSprites {

    public final m eyes;
    /**
     * filmStrips[i] comes from filmStrip i, for indices 0 to 3.
     */
    public final m[] filmStrips;
    public final m heartFlat;
    /**
     * These two fields drop the Rectangular part of the names they are fetched from.
     */
    public final m playButton;
    public final m playPressedButton;
    public final m cancelButton;
    public final m cancelPressedButton;
    public final m adSign;

    public ResultSprites(o atlas) {
        eyes = atlas.o("eyes");

        filmStrips = new m[]{atlas.o("filmStrip0"), atlas.o("filmStrip1"), atlas.o("filmStrip2"), atlas.o("filmStrip3")};

        heartFlat = atlas.o("heartFlat");
        playButton = atlas.o("playRectangularButton");
        playPressedButton = atlas.o("playRectangularPressedButton");
        cancelButton = atlas.o("cancelButton");
        cancelPressedButton = atlas.o("cancelPressedButton");
        adSign = atlas.o("adSign");
    }
}
