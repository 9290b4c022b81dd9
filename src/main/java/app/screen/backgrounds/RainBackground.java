/*
 * Collects named entries from two atlases into public final fields. The constructor fetches both
 * atlases by the keys in rainAtlas and rainShadowAtlas. The sky, eight numbered clouds, hills,
 * background plants and ground come from the first atlas. Shadows, grass, ten plants, rain drops,
 * a single cloud and white come from the second. Each field is assigned once, and the string
 * passed to o equals the field name.
 */
package app.screen.backgrounds;

import c.b.a.k.AssetManager;
import c.b.a.o.r.m;
import c.b.a.o.r.TextureAtlas;

public class RainBackground {

    /**
     * The constructor reads both keys on every call, so both must be set before an instance is
     * created.
     */
    public static String rainAtlas, rainShadowAtlas;

    // the sky
    public final m sky;

    public final m cloud1, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7, cloud8;

    public final m hills;
    public final m backgroundPlant1, backgroundPlant2;

    public final m ground;

    public final m shadow1, shadow2, shadow3, shadow4, shadow5;

    public final m grass1, grass2, grass3, grass4;

    public final m plant1, plant2, plant3, plant4, plant5, plant6, plant7, plant8, plant9, plant10;

    public final m rainDrop1, rainDropHit;
    /**
     * cloud is fetched from the shadow atlas, while cloud1 to cloud8 come from the main atlas.
     */
    public final m cloud;
    public final m white;

    public RainBackground(AssetManager assets){

        TextureAtlas gfx = (TextureAtlas) assets.get(rainAtlas);
        // Fetched next to the main atlas, before any lookup; every entry from shadow1 on comes
        // from this second atlas.
        TextureAtlas gfx_shadows = (TextureAtlas) assets.get(rainShadowAtlas);

        sky = gfx.o("sky");

        cloud1 = gfx.o("cloud1");
        cloud2 = gfx.o("cloud2");
        cloud3 = gfx.o("cloud3");
        cloud4 = gfx.o("cloud4");
        cloud5 = gfx.o("cloud5");
        cloud6 = gfx.o("cloud6");
        cloud7 = gfx.o("cloud7");
        cloud8 = gfx.o("cloud8");

        hills = gfx.o("hills");
        backgroundPlant1 = gfx.o("backgroundPlant1");
        backgroundPlant2 = gfx.o("backgroundPlant2");

        ground = gfx.o("ground");

        shadow1 = gfx_shadows.o("shadow1");
        shadow2 = gfx_shadows.o("shadow2");
        shadow3 = gfx_shadows.o("shadow3");
        shadow4 = gfx_shadows.o("shadow4");
        shadow5 = gfx_shadows.o("shadow5");

        grass1 = gfx_shadows.o("grass1");
        grass2 = gfx_shadows.o("grass2");
        grass3 = gfx_shadows.o("grass3");
        grass4 = gfx_shadows.o("grass4");

        plant1 = gfx_shadows.o("plant1");
        plant2 = gfx_shadows.o("plant2");
        plant3 = gfx_shadows.o("plant3");
        plant4 = gfx_shadows.o("plant4");
        plant5 = gfx_shadows.o("plant5");
        plant6 = gfx_shadows.o("plant6");
        plant7 = gfx_shadows.o("plant7");
        plant8 = gfx_shadows.o("plant8");
        plant9 = gfx_shadows.o("plant9");
        plant10 = gfx_shadows.o("plant10");

        rainDrop1 = gfx_shadows.o("rainDrop1");
        rainDropHit = gfx_shadows.o("rainDropHit");
        cloud = gfx_shadows.o("cloud");
        white = gfx_shadows.o("white");

    }

}
