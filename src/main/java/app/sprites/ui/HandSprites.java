/*
 * Holds the hand entry and the caution tape entry, both fetched through atlas.o.
 */
package app.sprites.ui;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class HandSprites {

    public final m hand;
    public final m cautionTape;

    public HandSprites(o atlas) {
        hand = atlas.o("hand");
        cautionTape = atlas.o("cautionTape");
    }
}
