/*
 * Holds the goo body, its eye and its eye lid, each fetched once by name through atlas.o.
 */
package app.sprites.objects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class GooSprites {

    public final m body;
    public final m eye;
    public final m eyeLid;

    public GooSprites(o atlas) {
        body = atlas.o("goo");
        eye = atlas.o("gooEye");
        eyeLid = atlas.o("gooEyeLid");
    }
}
