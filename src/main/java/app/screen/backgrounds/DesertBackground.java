/*
 * Fills a public final field for each named entry of a single atlas by calling o with the field's
 * own name. The atlas comes from the asset manager under the key held in desertAtlas, and all
 * lookups run once, in the constructor.
 */
package app.screen.backgrounds;

import c.b.a.k.AssetManager;
import c.b.a.o.r.m;
import c.b.a.o.r.TextureAtlas;

public class DesertBackground {

    /**
     * Must be assigned before construction, since the constructor reads it as the atlas key.
     */
    public static String desertAtlas;

    // the sky
    public final m sky;

    public final m cloud1, cloud2, cloud3, cloud4;
    public final m land;

    public final m bush1;
    public final m grass1, cacti;

    public final m grass2;
    public final m bush2;
    public final m stone1;

    public final m melt;
    public final m white;

    public DesertBackground(AssetManager assets){

        TextureAtlas gfx = (TextureAtlas) assets.get(desertAtlas);

        sky = gfx.o("sky");

        cloud1 = gfx.o("cloud1");
        cloud2 = gfx.o("cloud2");
        cloud3 = gfx.o("cloud3");
        cloud4 = gfx.o("cloud4");
        land = gfx.o("land");

        bush1 = gfx.o("bush1");
        grass1 = gfx.o("grass1");
        cacti = gfx.o("cacti");

        grass2 = gfx.o("grass2");
        bush2 = gfx.o("bush2");
        stone1 = gfx.o("stone1");

        melt = gfx.o("melt");
        white = gfx.o("white");

    }

}
