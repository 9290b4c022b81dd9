/*
 * Takes one atlas out of an asset manager and fills a public final field for each named entry,
 * calling o on the atlas with a string identical to the field name. The atlas key is read from a
 * static field, so it must be assigned before any instance is built. Every lookup happens once, in
 * the constructor, and the fields never change afterwards.
 */
package app.screen.backgrounds;

import c.b.a.k.AssetManager;
import c.b.a.o.r.m;
import c.b.a.o.r.TextureAtlas;

public class CandyBackground {

    /**
     * Static and not final, so one value serves every instance; the constructor passes it to
     * assets.get as the atlas key.
     */
    public static String candyAtlas;

    // the sky
    public final m sky;

    public final m ground;

    public final m cloud1, cloud2, cloud3;

    public final m mist1, mist2, mist3, mist4;
    public final m mistSpeck1, mistSpeck2, mistSpeck3, mistSpeck4, mistSpeck5;

    public final m cream1Shadow, cream1;
    public final m cream2Shadow, cream2;
    public final m cream3;

    public final m iceCream1, iceCream1Fg;
    public final m iceCream2Shadow, iceCream2, iceCream2Fg;

    public final m jelly1Shadow, jelly1;
    public final m jelly2Shadow, jelly2;

    public final m lollipop1;

    public final m lollipop2, lollipop2Fg;

    public final m glaze;
    public final m white;

    public CandyBackground(AssetManager assets){

        // The cast assumes the asset stored under candyAtlas is a TextureAtlas; anything else
        // throws a ClassCastException here, before any field is set.
        TextureAtlas gfx = (TextureAtlas) assets.get(candyAtlas);

        sky = gfx.o("sky");
        ground = gfx.o("ground");

        cloud1 = gfx.o("cloud1");
        cloud2 = gfx.o("cloud2");
        cloud3 = gfx.o("cloud3");

        mist1 = gfx.o("mist1");
        mist2 = gfx.o("mist2");
        mist3 = gfx.o("mist3");
        mist4 = gfx.o("mist4");

        mistSpeck1 = gfx.o("mistSpeck1");
        mistSpeck2 = gfx.o("mistSpeck2");
        mistSpeck3 = gfx.o("mistSpeck3");
        mistSpeck4 = gfx.o("mistSpeck4");
        mistSpeck5 = gfx.o("mistSpeck5");

        cream1Shadow = gfx.o("cream1Shadow");
        cream1 = gfx.o("cream1");

        cream2Shadow = gfx.o("cream2Shadow");
        cream2 = gfx.o("cream2");

        cream3 = gfx.o("cream3");

        iceCream1 = gfx.o("iceCream1");
        iceCream1Fg = gfx.o("iceCream1Fg");

        iceCream2Shadow = gfx.o("iceCream2Shadow");
        iceCream2 = gfx.o("iceCream2");
        iceCream2Fg = gfx.o("iceCream2Fg");

        jelly1Shadow = gfx.o("jelly1Shadow");
        jelly1 = gfx.o("jelly1");

        jelly2Shadow = gfx.o("jelly2Shadow");
        jelly2 = gfx.o("jelly2");

        lollipop1 = gfx.o("lollipop1");

        lollipop2 = gfx.o("lollipop2");
        lollipop2Fg = gfx.o("lollipop2Fg");

        glaze = gfx.o("glaze");
        white = gfx.o("white");

    }

}
