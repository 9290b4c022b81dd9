/*
 * Keeps the one chimps entry, fetched by name through atlas.o.
 */
package app.sprites.ui;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class ChimpSprites {

    public final m chimps;

    public ChimpSprites(o atlas) {
        chimps = atlas.o("chimps");
    }
}
