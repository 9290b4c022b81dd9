/*
 * Loads entries from two atlases into public fields, calling o with a name equal to each field.
 * Sky, stars, space mist, planets and two hills come from spaceAtlas; hill1, ground mist, land,
 * ufo and white come from groundAtlas.
 */
package app.screen.backgrounds;

import c.b.a.k.AssetManager;
import c.b.a.o.r.m;
import c.b.a.o.r.TextureAtlas;

public class SpaceBackground {

    public static String spaceAtlas, groundAtlas;

    /**
     * These fields are not final, so code holding an instance can replace any entry after
     * construction.
     */
    public m sky;
    public m starsLeft, starsRight;
    public m spaceMist1, spaceMist2;

    public m planet1, planet2, planet3;
    public m hill2, hill3;

    public m hill1;
    public m mist1, mist2;
    public m land;

    public m ufo;

    public m white;

    public SpaceBackground(AssetManager assets){

        TextureAtlas space = (TextureAtlas) assets.get(spaceAtlas);
        TextureAtlas ground = (TextureAtlas) assets.get(groundAtlas);

        // space
        sky = space.o("sky");
        starsLeft = space.o("starsLeft");
        starsRight = space.o("starsRight");
        spaceMist1 = space.o("spaceMist1");
        spaceMist2 = space.o("spaceMist2");

        planet1 = space.o("planet1");
        planet2 = space.o("planet2");
        planet3 = space.o("planet3");
        hill2 = space.o("hill2");
        hill3 = space.o("hill3");

        hill1 = ground.o("hill1");
        mist1 = ground.o("mist1");
        mist2 = ground.o("mist2");
        land = ground.o("land");

        ufo = ground.o("ufo");

        white = ground.o("white");
    }

}
