/*
 * Pulls named entries from two atlases into public final fields, each field named after the entry
 * string it asks for. The two keys come from static fields that the constructor reads, so both
 * must be set before an instance is created. Sky, mist, mist specks and lumps come from the first
 * atlas; hills, trees, shadows, grass, clouds, cloudTop and white come from the detail atlas.
 */
package app.screen.backgrounds;

import c.b.a.k.AssetManager;
import c.b.a.o.r.m;
import c.b.a.o.r.TextureAtlas;

public class ForestBackground {

    /**
     * These are two separate keys: forestAtlas supplies the first lookups, and forestDetailAtlas
     * supplies every entry from hill1 on.
     */
    public static String forestAtlas, forestDetailAtlas;

    // the sky
    public final m sky;

    public final m mist1, mist2, mist3;

    public final m mistSpeck1, mistSpeck2;

    public final m lump1, lump2, lump3;

    public final m hill1, hill2;

    public final m tree1, tree1shadow;
    public final m tree2, tree2shadow;
    public final m tree3;
    public final m tree4shadow, tree5shadow;
    public final m tree6, tree6shadow;

    public final m grass1, grass2, grass3, grass4;

    public final m cloud1, cloud2;
    public final m cloud3;

    public final m cloudTop;
    public final m white;

    public ForestBackground(AssetManager assets){

        TextureAtlas atlas = (TextureAtlas) assets.get(forestAtlas);
        TextureAtlas detail = (TextureAtlas) assets.get(forestDetailAtlas);

        sky = atlas.o("sky");

        mist1 = atlas.o("mist1");
        mist2 = atlas.o("mist2");
        mist3 = atlas.o("mist3");
        mistSpeck1 = atlas.o("mistSpeck1");
        mistSpeck2 = atlas.o("mistSpeck2");

        lump1 = atlas.o("lump1");
        lump2 = atlas.o("lump2");
        lump3 = atlas.o("lump3");

        hill1 = detail.o("hill1");
        hill2 = detail.o("hill2");

        tree1 = detail.o("tree1");
        // The string here is tree1shadow, with a lower-case s, unlike the Shadow spelling in the
        // snow and candy classes; the string passed to o is what selects the entry, not the field
        // name.
        tree1shadow = detail.o("tree1shadow");

        tree2 = detail.o("tree2");
        tree2shadow = detail.o("tree2shadow");

        tree3 = detail.o("tree3");

        tree4shadow = detail.o("tree4shadow");
        tree5shadow = detail.o("tree5shadow");

        tree6 = detail.o("tree6");
        tree6shadow = detail.o("tree6shadow");

        grass1 = detail.o("grass1");
        grass2 = detail.o("grass2");
        grass3 = detail.o("grass3");
        grass4 = detail.o("grass4");

        cloud1 = detail.o("cloud1");
        cloud2 = detail.o("cloud2");

        cloud3 = detail.o("cloud3");

        cloudTop = detail.o("cloudTop");
        white = detail.o("white");

    } // constructor

}
