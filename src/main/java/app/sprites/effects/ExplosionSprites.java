/*
 * Gathers the fifteen explosion images into one array, calling atlas.o once per name when
 * constructed.
 */
package app.sprites.effects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class ExplosionSprites {

    /**
     * Index i holds the name numbered i + 1, so frames[0] comes from explosion01 and frames[14]
     * from explosion15.
     */
    public final m[] frames;

    public ExplosionSprites(o atlas) {
        frames = new m[]{
                atlas.o("explosion01"), atlas.o("explosion02"), atlas.o("explosion03"), atlas.o("explosion04"), atlas.o("explosion05"),
                atlas.o("explosion06"), atlas.o("explosion07"), atlas.o("explosion08"), atlas.o("explosion09"), atlas.o("explosion10"),
                atlas.o("explosion11"), atlas.o("explosion12"), atlas.o("explosion13"), atlas.o("explosion14"), atlas.o("explosion15")};
    }
}
