/*
 * Loads the splash atlas chosen by the viewport's size class and copies its named entries into a
 * new SplashAssets. queueAssets creates the inherited style manager and queues the atlas.
 * loadAssets reads the atlas back, so it must be fully loaded before loadAssets is called.
 */
package app.screen.splash;

import app.android.Viewport;
import app.glyph.GlyphCache;
import com.badlogic.gdx.assets.AssetManager;
import c.b.a.o.r.TextureAtlas;

public class SplashAssetLoader extends GlyphCache<SplashAssets> {

    public final String theme;

    public SplashAssetLoader(Viewport viewport){

        this.theme = viewport.sizeClass;

    }

    @Override public void queueAssets(){

        style = new AssetManager();
        // The path is built from theme, so a theme of large gives gfx/large/splash/pack.atlas;
        // loadAssets must build the identical string to find it.
        style.load("gfx/" + theme + "/splash/pack.atlas", TextureAtlas.class);

    }

    @Override public SplashAssets loadAssets(){

        SplashAssets assets = new SplashAssets();

        TextureAtlas gfx = (TextureAtlas) style.get("gfx/" + theme + "/splash/pack.atlas");

        assets.sky = gfx.o("sky");
        assets.jumpee = gfx.o("jumpee");
        assets.jumpeeArm = gfx.o("jumpeeArm");
        assets.title = gfx.o("title");
        assets.splat = gfx.o("splat");
        assets.white = gfx.o("white");

        assets.whiteSmall = gfx.o("whiteSmall");

        assets.transparent = gfx.o("transparent");
        assets.welvedex = gfx.o("welvedex");

        return assets;

    }

}
