/*
 * Builds a nine-entry stone array; stones[i] comes from the name numbered i + 1, so stones[8] is
 * stone09.
 */
package app.sprites.objects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class StoneSprites {

    public final m[] stones;

    public StoneSprites(o atlas) {
        stones = new m[]{
                atlas.o("stone01"), atlas.o("stone02"), atlas.o("stone03"), atlas.o("stone04"), atlas.o("stone05"),
                atlas.o("stone06"), atlas.o("stone07"), atlas.o("stone08"), atlas.o("stone09")};
    }
}
