/*
 * Fetches four bomb-related entries through atlas.o once at construction and keeps them as final
 * fields.
 */
package app.sprites.objects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class BombSprites {

    public final m bomb;
    public final m bombEye;
    public final m bombFuse;
    public final m bombFuseFire;

    public BombSprites(o atlas) {
        bomb = atlas.o("bomb");
        bombEye = atlas.o("bombEye");
        bombFuse = atlas.o("bombFuse");
        bombFuseFire = atlas.o("bombFuseFire");
    }
}
