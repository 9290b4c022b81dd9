/*
 * Keeps the jetpack body, its fire and its seatbelt as three final fields fetched through atlas.o
 * when constructed.
 */
package app.sprites.objects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class JetpackSprites {

    public final m body;
    public final m fire;
    public final m seatbelt;

    public JetpackSprites(o atlas) {
        body = atlas.o("jetpack");
        fire = atlas.o("jetpackFire");
        seatbelt = atlas.o("jetpackSeatbelt");
    }
}
