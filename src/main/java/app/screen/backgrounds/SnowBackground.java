/*
 * Fills a public final field for each named entry of one atlas, keyed by the static snowAtlas, by
 * calling o with the field's own name. The constructor assigns the clouds, hill clouds and hills
 * before the sky, so its order differs from the declarations. That is allowed for final fields as
 * long as each one is assigned exactly once.
 */
package app.screen.backgrounds;

import c.b.a.k.AssetManager;
import c.b.a.o.r.m;
import c.b.a.o.r.TextureAtlas;

public class SnowBackground {

    /**
     * The constructor reads this as the atlas key, so it must be set beforehand.
     */
    public static String snowAtlas;

    public final m cloud1, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7;
    public final m hillCloud1, hillCloud2, hillCloud3, hillCloud4, hillCloud5;
    public final m hills;

    // the sky
    public final m sky;

    public final m tree1, tree1Shadow;
    public final m tree2, tree2Shadow;

    public final m tree3, tree3Shadow;

    public final m snowCap;

    public final m snowFlake;

    public final m white;

    public SnowBackground(AssetManager assets){

        TextureAtlas gfx = (TextureAtlas) assets.get(snowAtlas);

        cloud1 = gfx.o("cloud1");
        cloud2 = gfx.o("cloud2");
        cloud3 = gfx.o("cloud3");
        cloud4 = gfx.o("cloud4");
        cloud5 = gfx.o("cloud5");
        cloud6 = gfx.o("cloud6");
        cloud7 = gfx.o("cloud7");

        hillCloud1 = gfx.o("hillCloud1");
        hillCloud2 = gfx.o("hillCloud2");
        hillCloud3 = gfx.o("hillCloud3");
        hillCloud4 = gfx.o("hillCloud4");
        hillCloud5 = gfx.o("hillCloud5");

        hills = gfx.o("hills");
        sky = gfx.o("sky");

        tree1 = gfx.o("tree1");
        tree1Shadow = gfx.o("tree1Shadow");

        tree2 = gfx.o("tree2");
        tree2Shadow = gfx.o("tree2Shadow");

        tree3 = gfx.o("tree3");
        tree3Shadow = gfx.o("tree3Shadow");

        snowCap = gfx.o("snowCap");
        snowFlake = gfx.o("snowFlake");
        white = gfx.o("white");

    }

}
