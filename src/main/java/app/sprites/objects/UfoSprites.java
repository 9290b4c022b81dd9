/*
 * Holds six ufo images in one array, ufos[0] from ufo01 through ufos[5] from ufo06.
 */
package app.sprites.objects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class UfoSprites {

    public final m[] ufos;

    public UfoSprites(o atlas) {
        ufos = new m[]{
                atlas.o("ufo01"), atlas.o("ufo02"), atlas.o("ufo03"), atlas.o("ufo04"), atlas.o("ufo05"), atlas.o("ufo06")};
    }
}
