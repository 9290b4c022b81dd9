/*
 * Keeps five devil part entries, head, wing, horn, hand and leg, each fetched by name through
 * atlas.o in the constructor.
 */
package app.sprites.objects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class DevilSprites {

    public final m head;
    public final m wing;
    public final m horn;
    public final m hand;
    public final m leg;

    public DevilSprites(o atlas) {
        head = atlas.o("devilHead");
        wing = atlas.o("devilWing");
        horn = atlas.o("devilHorn");
        hand = atlas.o("devilHand");
        leg = atlas.o("devilLeg");
    }
}
