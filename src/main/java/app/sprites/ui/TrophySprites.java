/*
 * Holds the one trophy button entry fetched through atlas.o.
 */
package app.sprites.ui;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class TrophySprites {

    public final m trophyButton;

    public TrophySprites(o atlas) {
        trophyButton = atlas.o("trophyButton");
    }
}
