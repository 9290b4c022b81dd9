/*
 * Reads one atlas, keyed by the static jungleAtlas, and assigns a public final field for each
 * named entry by calling o with a string equal to the field name. The lookups run in declaration
 * order inside the constructor, and no field changes after it returns, so the key must be set
 * before the first instance is made.
 */
package app.screen.backgrounds;

import c.b.a.k.AssetManager;
import c.b.a.o.r.m;
import c.b.a.o.r.TextureAtlas;

public class JungleBackground {

    public static String jungleAtlas;

    // the sky
    public final m sky;

    public final m mist1, mist2, mist3, mist4;
    public final m mistSpeck1, mistSpeck2, mistSpeck3, mistSpeck4, mistSpeck5;
    public final m hills, hillsFoot;

    public final m plant1, plant2, plant3, plant4, plant5, plant6, plant7, plant8;

    public final m ground;

    public final m creature1, creature2, creature3, creature4, creature5, creature6, creature7;

    // grass
    public final m grass1, grass2, grass6, grass7, grass8, grass9, grass11;

    public final m stone1, stone2, stone3, stone4;

    public final m cloud;

    public final m white;

    public JungleBackground(AssetManager assets){

        // A failed cast here stops the constructor before any field is set.
        TextureAtlas gfx = (TextureAtlas) assets.get(jungleAtlas);

        sky = gfx.o("sky");

        mist1 = gfx.o("mist1");
        mist2 = gfx.o("mist2");
        mist3 = gfx.o("mist3");
        mist4 = gfx.o("mist4");

        mistSpeck1 = gfx.o("mistSpeck1");
        mistSpeck2 = gfx.o("mistSpeck2");
        mistSpeck3 = gfx.o("mistSpeck3");
        mistSpeck4 = gfx.o("mistSpeck4");
        mistSpeck5 = gfx.o("mistSpeck5");

        hills = gfx.o("hills");
        hillsFoot = gfx.o("hillsFoot");

        plant1 = gfx.o("plant1");
        plant2 = gfx.o("plant2");
        plant3 = gfx.o("plant3");
        plant4 = gfx.o("plant4");
        plant5 = gfx.o("plant5");
        plant6 = gfx.o("plant6");
        plant7 = gfx.o("plant7");
        plant8 = gfx.o("plant8");

        ground = gfx.o("ground");

        creature1 = gfx.o("creature1");
        creature2 = gfx.o("creature2");
        creature3 = gfx.o("creature3");
        creature4 = gfx.o("creature4");
        creature5 = gfx.o("creature5");
        creature6 = gfx.o("creature6");
        creature7 = gfx.o("creature7");

        grass1 = gfx.o("grass1");
        grass2 = gfx.o("grass2");
        grass6 = gfx.o("grass6");
        grass7 = gfx.o("grass7");
        grass8 = gfx.o("grass8");
        grass9 = gfx.o("grass9");
        grass11 = gfx.o("grass11");

        stone1 = gfx.o("stone1");
        stone2 = gfx.o("stone2");
        stone3 = gfx.o("stone3");
        stone4 = gfx.o("stone4");

        cloud = gfx.o("cloud");

        white = gfx.o("white");

    }

}
