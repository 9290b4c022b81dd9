/*
 * Holds the single star entry fetched by name through atlas.o.
 */
package app.sprites.objects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class StarSprites {

    public final m star;

    public StarSprites(o atlas) {
        star = atlas.o("star");
    }
}
