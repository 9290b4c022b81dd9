/*
 * Collects ten smoke images into one array; frames[i] holds the name numbered i + 1, from smoke01
 * to smoke10.
 */
package app.sprites.objects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class SmokeSprites {

    public final m[] frames;

    public SmokeSprites(o atlas) {
        frames = new m[]{
                atlas.o("smoke01"), atlas.o("smoke02"), atlas.o("smoke03"), atlas.o("smoke04"), atlas.o("smoke05"),
                atlas.o("smoke06"), atlas.o("smoke07"), atlas.o("smoke08"), atlas.o("smoke09"), atlas.o("smoke10")};
    }
}
