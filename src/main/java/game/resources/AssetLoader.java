/*
 * Queues every font, texture atlas, sound and the music track on a new libGDX AssetManager. It
 * then wraps the loaded results into one GameAssets object holding sprite groups, planet
 * backgrounds, a tiled texture, FontAssets and SoundAssets. loadAll does the queuing and is
 * reached through queueAssets; createAssets does the wrapping and is reached through loadAssets.
 * The queue must therefore be filled and loaded before createAssets calls get. loadedFlags links
 * the two halves: loadPlanetBackground sets a flag for each background it queues, and createAssets
 * builds only the backgrounds whose flag is set.
 */
package game.resources;

import c.b.a.k.f.p.a_2;
import c.b.a.t.b_2;
import c.b.a.t.h0;
import c.b.a.t.v;
import app.glyph.GlyphCache;
import app.text.Language;
import app.text.LanguageRegistry;
import app.text.Script;
import app.android.Viewport;
import app.game.controller.LocalizationLoader;
import app.game.controller.MainController;
import app.screen.backgrounds.CandyBackground;
import app.screen.backgrounds.DesertBackground;
import app.screen.backgrounds.ForestBackground;
import app.screen.backgrounds.JungleBackground;
import app.screen.backgrounds.RainBackground;
import app.screen.backgrounds.SnowBackground;
import app.screen.backgrounds.SpaceBackground;
import app.sprites.effects.ExplosionSprites;
import app.sprites.objects.BalloonSprites;
import app.sprites.objects.BombSprites;
import app.sprites.objects.DevilSprites;
import app.sprites.objects.GemSprites;
import app.sprites.objects.GooSprites;
import app.sprites.objects.JetpackSprites;
import app.sprites.objects.JumpeeSprites;
import app.sprites.objects.SmokeSprites;
import app.sprites.objects.StarSprites;
import app.sprites.objects.StoneSprites;
import app.sprites.objects.UfoSprites;
import app.sprites.ui.ChimpSprites;
import app.sprites.ui.HandSprites;
import app.sprites.ui.KeypadSprites;
import app.sprites.ui.MapSprites;
import app.sprites.ui.MenuSprites;
import app.sprites.ui.ResultSprites;
import app.sprites.ui.SignSprites;
import app.sprites.ui.TrophySprites;
import app.sprites.ui.WindowSprites;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

public class AssetLoader extends GlyphCache<GameAssets> {
    /**
     * Supplies sizeClass, which picks the gfx subfolder in every atlas path, and screenRect, whose
     * truncated c_4 value is the base for every font parameter in loadAll.
     */
    public final Viewport viewport;
    /**
     * The planet whose background loadAll queues. Only 0 to 6 are valid, because any other index
     * fails on the loadedFlags array access before the switch is reached.
     */
    public final int planetIndex;
    /**
     * One flag per planet background, indexed like the switch cases 0 to 6. A flag becomes true
     * once that background's atlases are queued and is never cleared here.
     */
    public final boolean[] loadedFlags;
    public final Language fontConfig;

    public AssetLoader(MainController mainController) {
        this.viewport = mainController.game;
        this.planetIndex = mainController.savedGame.planetRotation.screenIndex;
        this.loadedFlags = new boolean[7];
        LocalizationLoader localizationLoader = mainController.statsScreen;
        // Holds the statsScreen's bundle only when the parent controller's achievements return
        // true from isAgeVerificationNeeded; otherwise it is null. loadAll queues the notoSans
        // font only for a non-null value.
        this.fontConfig = ((MainController) localizationLoader.parentController).achievements.isAgeVerificationNeeded() ? localizationLoader.bundle : null;
    }

    /**
     * Queues the atlas or atlases for planet i and returns true, or returns false without queuing
     * anything when they were queued before. For example, calling loadPlanetBackground(4) twice
     * queues the two moon atlases once, because the second call finds loadedFlags[4] already set.
     */
    public boolean loadPlanetBackground(int i) {
        if (this.loadedFlags[i]) {
            return false;
        }
        String sizeClass = this.viewport.sizeClass;
        switch (i) {
            case 0:
                // The assignment inside each load argument stores the path in a static field of
                // the background class in the same expression, so that field and the manager's key
                // are always the same string.
                this.style.load(ForestBackground.forestAtlas = "gfx/" + sizeClass + "/planets/home/background1/pack.atlas", TextureAtlas.class);
                this.style.load(ForestBackground.forestDetailAtlas = "gfx/" + sizeClass + "/planets/home/background2/pack.atlas", TextureAtlas.class);
                break;
            case 1:
                this.style.load(JungleBackground.jungleAtlas = "gfx/" + sizeClass + "/planets/rocky/background1/pack.atlas", TextureAtlas.class);
                break;
            case 2:
                this.style.load(SnowBackground.snowAtlas = "gfx/" + sizeClass + "/planets/winter/background1/pack.atlas", TextureAtlas.class);
                break;
            case 3:
                this.style.load(DesertBackground.desertAtlas = "gfx/" + sizeClass + "/planets/desert/background1/pack.atlas", TextureAtlas.class);
                break;
            case 4:
                this.style.load(SpaceBackground.spaceAtlas = "gfx/" + sizeClass + "/planets/moon/background1/pack.atlas", TextureAtlas.class);
                this.style.load(SpaceBackground.groundAtlas = "gfx/" + sizeClass + "/planets/moon/background2/pack.atlas", TextureAtlas.class);
                break;
            case 5:
                this.style.load(RainBackground.rainAtlas = "gfx/" + sizeClass + "/planets/wild/background1/pack.atlas", TextureAtlas.class);
                this.style.load(RainBackground.rainShadowAtlas = "gfx/" + sizeClass + "/planets/wild/background2/pack.atlas", TextureAtlas.class);
                break;
            case 6:
                this.style.load(CandyBackground.candyAtlas = "gfx/" + sizeClass + "/planets/candy/background1/pack.atlas", TextureAtlas.class);
                break;
        }
        // The flag is set only after the switch has queued the atlases. As a result, createAssets
        // never builds a background, and so never asks the manager for it, unless its atlases were
        // queued.
        this.loadedFlags[i] = true;
        return true;
    }

    /**
     * Fills a GameAssets from the loaded manager, reusing the earlier result held in value when
     * there is one. Each group is built only while its guard field is still null. A later call
     * therefore keeps the objects already made and adds only what is missing, such as a background
     * whose planet was queued after the first call.
     */
    public Object createAssets() {
        Object cached = this.value;
        GameAssets gameAssets = cached != null ? (GameAssets) cached : new GameAssets();
        if (gameAssets.fonts == null) {
            gameAssets.fonts = new FontAssets(this.style);
        }
        // A background needs two conditions: it is not built yet and its flag is set. With
        // planetIndex 2, the first call builds only snowBackground and the other six background
        // fields stay null.
        if (gameAssets.forestBackground == null && this.loadedFlags[0]) {
            gameAssets.forestBackground = new ForestBackground(this.style);
        }
        if (gameAssets.snowBackground == null && this.loadedFlags[2]) {
            gameAssets.snowBackground = new SnowBackground(this.style);
        }
        if (gameAssets.jungleBackground == null && this.loadedFlags[1]) {
            gameAssets.jungleBackground = new JungleBackground(this.style);
        }
        if (gameAssets.desertBackground == null && this.loadedFlags[3]) {
            gameAssets.desertBackground = new DesertBackground(this.style);
        }
        if (gameAssets.spaceBackground == null && this.loadedFlags[4]) {
            gameAssets.spaceBackground = new SpaceBackground(this.style);
        }
        if (gameAssets.rainBackground == null && this.loadedFlags[5]) {
            gameAssets.rainBackground = new RainBackground(this.style);
        }
        if (gameAssets.candyBackground == null && this.loadedFlags[6]) {
            gameAssets.candyBackground = new CandyBackground(this.style);
        }
        // Builds a 64 by 64 RGBA8888 pixmap, fills all of it with three components of Color.e and
        // a fixed fourth value of 1.0, and turns it into a texture. Repeat wrap on both axes lets
        // that texture be drawn across an area larger than 64 by 64 as a repeating tile.
        if (gameAssets.tile == null) {
            Pixmap pixmap = new Pixmap(64, 64, Pixmap.Format.RGBA8888);
            Color color = Color.e;
            pixmap.setColor(color.a, color.b, color.c_4, 1.0f);
            Gdx2DPixmap.fillRect(pixmap.a.a, 0, 0, 64, 64, pixmap.b);
            Texture texture = new Texture(pixmap);
            Texture.TextureWrap wrap = Texture.TextureWrap.Repeat;
            texture.setWrap(wrap, wrap);
            pixmap.h();
            gameAssets.tile = texture;
        }
        // Each atlas has one guard field. A non-null stars field stands for all eight elements1
        // groups, because this block assigns them together.
        if (gameAssets.stars == null) {
            // The static path fields read here are written only by loadAll in this code, so
            // loadAll must have run before createAssets.
            TextureAtlas elements1 = (TextureAtlas) this.style.get(GameAssets.elements1Atlas);
            gameAssets.stars = new StarSprites(elements1);
            gameAssets.ufos = new UfoSprites(elements1);
            gameAssets.jetpack = new JetpackSprites(elements1);
            gameAssets.jumpees = new JumpeeSprites(elements1);
            gameAssets.goo = new GooSprites(elements1);
            gameAssets.stones = new StoneSprites(elements1);
            gameAssets.balloons = new BalloonSprites(elements1);
            gameAssets.bombs = new BombSprites(elements1);
        }
        if (gameAssets.gems == null) {
            TextureAtlas elements2 = (TextureAtlas) this.style.get(GameAssets.elements2Atlas);
            gameAssets.gems = new GemSprites(elements2);
            gameAssets.devils = new DevilSprites(elements2);
            gameAssets.smokes = new SmokeSprites(elements2);
        }
        if (gameAssets.explosions == null) {
            gameAssets.explosions = new ExplosionSprites((TextureAtlas) this.style.get(GameAssets.explosionAtlas));
        }
        if (gameAssets.maps == null) {
            TextureAtlas overlay1 = (TextureAtlas) this.style.get(GameAssets.overlay1Atlas);
            gameAssets.maps = new MapSprites(overlay1);
            gameAssets.menus = new MenuSprites(overlay1);
            gameAssets.trophies = new TrophySprites(overlay1);
        }
        if (gameAssets.chimps == null) {
            TextureAtlas overlay2 = (TextureAtlas) this.style.get(GameAssets.overlay2Atlas);
            gameAssets.chimps = new ChimpSprites(overlay2);
            gameAssets.signs = new SignSprites(overlay2);
            gameAssets.overlay = new WindowSprites(overlay2);
            gameAssets.keypad = new KeypadSprites(overlay2);
            gameAssets.results = new ResultSprites(overlay2);
            gameAssets.hands = new HandSprites(overlay2);
        }
        if (gameAssets.sounds == null) {
            gameAssets.sounds = new SoundAssets(this.style);
        }
        return gameAssets;
    }

    /**
     * The queuing step: it simply runs loadAll, which replaces the manager and queues everything.
     */
    @Override
    public void queueAssets() {
        loadAll();
    }

    /**
     * The building step: it casts the result of createAssets to GameAssets. The gets inside it
     * depend on the queued assets having finished loading.
     */
    @Override
    public GameAssets loadAssets() {
        return (GameAssets) createAssets();
    }

    /**
     * Replaces style with a new AssetManager. It then queues, in order, five plump font variants,
     * the optional notoSans font, the current planet's background, five atlases, twenty sounds and
     * the music track. Only load calls happen here; nothing is read back from the manager.
     */
    public void loadAll() {
        this.style = new AssetManager();
        a_2 fileResolver = new a_2();
        this.style.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(fileResolver));
        // Registering the BitmapFont loader for the .ttf suffix sends every BitmapFont key ending
        // in .ttf, such as plumpBig.ttf, to the FreeType loader. The keys are only names; the real
        // file comes from the loader parameter, which is fonts/plump.ttf for all five plump
        // variants.
        this.style.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(fileResolver));
        int i;
        FreeTypeFontGenerator.FreeTypeFontParameter generatorParameters = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Every font divides i using integer division. For example, i = 1280 gives 49 for plump,
        // 64 for plumpBig, 75 for plumpHuge, 85 for plumpTotal and 40 for plumpSmall.
        i = (int) viewport.screenRect.c_4;
        generatorParameters.a = i / 26;
        generatorParameters.b = Color.e;
        // e is a divided by 15 in float, with a floor of 1.0. For a = 49 that is about 3.27; a
        // small i such as 300 gives a = 11 and then e = 1.0.
        generatorParameters.e = Math.max(generatorParameters.a / 15.0f, 1.0f);
        generatorParameters.f = new Color(0.0f, 0.0f, 0.0f, 0.666f);
        generatorParameters.k = "0123456789-XGAMEDSIN&PROGBYKLJCWTHUF\"\'";
        generatorParameters.m = GlyphCache.createBlurMask(generatorParameters);
        FreetypeFontLoader.FreeTypeFontLoaderParameter fontLoaderParameters = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontLoaderParameters.a = "fonts/plump.ttf";
        fontLoaderParameters.b = generatorParameters;
        // The key plump.ttf is what FontAssets passes to get. Renaming a key here means renaming
        // it there as well.
        this.style.load("plump.ttf", BitmapFont.class, fontLoaderParameters);
        FreeTypeFontGenerator.FreeTypeFontParameter generatorParameters2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        generatorParameters2.a = i / 20;
        generatorParameters2.b = Color.e;
        generatorParameters2.e = Math.max(generatorParameters2.a / 15.0f, 1.0f);
        generatorParameters2.f = new Color(0.0f, 0.0f, 0.0f, 0.666f);
        generatorParameters2.k = "0123456789-XBYSIDETAP";
        generatorParameters2.m = GlyphCache.createBlurMask(generatorParameters2);
        FreetypeFontLoader.FreeTypeFontLoaderParameter fontLoaderParameters2 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontLoaderParameters2.a = "fonts/plump.ttf";
        fontLoaderParameters2.b = generatorParameters2;
        this.style.load("plumpBig.ttf", BitmapFont.class, fontLoaderParameters2);
        FreeTypeFontGenerator.FreeTypeFontParameter generatorParameters3 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        generatorParameters3.a = i / 17;
        generatorParameters3.b = Color.e;
        generatorParameters3.e = Math.max(generatorParameters3.a / 15.0f, 1.0f);
        generatorParameters3.f = new Color(0.0f, 0.0f, 0.0f, 0.666f);
        generatorParameters3.k = "0123456789-XJUMPES";
        generatorParameters3.m = GlyphCache.createBlurMask(generatorParameters3);
        FreetypeFontLoader.FreeTypeFontLoaderParameter fontLoaderParameters3 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontLoaderParameters3.a = "fonts/plump.ttf";
        fontLoaderParameters3.b = generatorParameters3;
        this.style.load("plumpHuge.ttf", BitmapFont.class, fontLoaderParameters3);
        FreeTypeFontGenerator.FreeTypeFontParameter generatorParameters4 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        generatorParameters4.a = i / 15;
        generatorParameters4.b = Color.e;
        generatorParameters4.e = Math.max(generatorParameters4.a / 15.0f, 1.0f);
        generatorParameters4.f = new Color(0.0f, 0.0f, 0.0f, 0.666f);
        // Only plumpTotal sets j, h and i. Both h and i get a divided by 12 with a floor of 1, so
        // a = 85 gives 7 for each.
        generatorParameters4.j = new Color(0.0f, 0.0f, 0.0f, 0.2f);
        generatorParameters4.h = Math.max(generatorParameters4.a / 12, 1);
        generatorParameters4.i = Math.max(generatorParameters4.a / 12, 1);
        generatorParameters4.k = "0123456789.";
        generatorParameters4.m = GlyphCache.createBlurMask(generatorParameters4);
        FreetypeFontLoader.FreeTypeFontLoaderParameter fontLoaderParameters4 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontLoaderParameters4.a = "fonts/plump.ttf";
        fontLoaderParameters4.b = generatorParameters4;
        this.style.load("plumpTotal.ttf", BitmapFont.class, fontLoaderParameters4);
        FreeTypeFontGenerator.FreeTypeFontParameter generatorParameters5 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        generatorParameters5.a = i / 32;
        generatorParameters5.b = Color.e;
        generatorParameters5.e = Math.max(generatorParameters5.a / 15.0f, 1.0f);
        generatorParameters5.f = new Color(0.0f, 0.0f, 0.0f, 0.666f);
        generatorParameters5.k = "0123456789-ABCDEFGHIJKLMNOPQRSTUVWXYZ:,.&()x";
        generatorParameters5.m = GlyphCache.createBlurMask(generatorParameters5);
        FreetypeFontLoader.FreeTypeFontLoaderParameter fontLoaderParameters5 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontLoaderParameters5.a = "fonts/plump.ttf";
        fontLoaderParameters5.b = generatorParameters5;
        this.style.load("plumpSmall.ttf", BitmapFont.class, fontLoaderParameters5);
        // The sixth font is queued only when fontConfig is non-null. Its a starts at i / 16, for
        // example 80 when i = 1280.
        if (this.fontConfig != null) {
            FreeTypeFontGenerator.FreeTypeFontParameter generatorParameters6 = new FreeTypeFontGenerator.FreeTypeFontParameter();
            float f;
            generatorParameters6.a = i / 16;
            f = this.fontConfig.scale;
            // A positive scale multiplies a and truncates the result, so a scale of 1.25 turns 80
            // into 100. A zero or negative scale leaves i / 16 unchanged.
            if (f > 0.0f) {
                generatorParameters6.a = (int) (f * generatorParameters6.a);
            }
            // Unlike the plump variants, b here is parsed from a hex string rather than taken from
            // Color.e.
            generatorParameters6.b = Color.valueOf("743408");

            Language language = this.fontConfig;
            b_2<String, Script> scriptCache = LanguageRegistry.scriptCache;
            h0 characters = new h0(100);
            v characterSet = new v<>(51, 0.8f);

            // Iterate the texts of the language's properties, reusing the map's cached value iterators
            b_2.c_2 keys;
            b_2 properties = language.properties;
            if (properties.g == null) {
                properties.g = new b_2.c_2(properties);
                properties.h = new b_2.c_2(properties);
            }

            // If the first cached object's c flag is clear, it is reset (b = 0, c = true) and
            // used, and the second one's c is cleared. Otherwise the roles swap. Consecutive scans
            // therefore alternate between the two objects.
            if (!properties.g.c) {
                b_2.c_2 firstKeys = properties.g;
                firstKeys.b = 0;
                firstKeys.c = true;
                properties.h.c = false;
                keys = properties.g;
            } else {
                b_2.c_2 secondKeys = properties.h;
                secondKeys.b = 0;
                secondKeys.c = true;
                properties.g.c = false;
                keys = properties.h;
            }

            // The texts (the map's values) are scanned. Space characters are skipped, and the
            // contains check adds each character only once.
            while (keys.hasNext()) {
                String next = (String) keys.next();
                int length = next.length();
                // Character.isSpaceChar skips Unicode space separators but not tab or newline, so
                // those end up in the set. For example, the texts "Go Go" and "Ok" leave G, o, O
                // and k.
                for (int charIndex = 0; charIndex < length; charIndex++) {
                    char charAt = next.charAt(charIndex);
                    if (!Character.isSpaceChar(charAt) && !characterSet.contains(charAt)) {
                        characterSet.add(charAt);
                    }
                }
            }

            // The digits 0 to 9 are added without the contains check, so they are in the list even
            // when no text uses them.
            for (int digit = 0; digit <= 9; digit++) {
                characterSet.add(Character.forDigit(digit, 10));
            }

            // The set is walked and each Character is passed to the h0 instance, whose toString
            // result becomes k for this font.
            v.a_2 it = characterSet.iterator();
            while (it.hasNext()) {
                characters.c((Character) it.next());
            }

            generatorParameters6.k = characters.toString();
            generatorParameters6.m = GlyphCache.createBlurMask(generatorParameters6);
            FreetypeFontLoader.FreeTypeFontLoaderParameter fontLoaderParameters6 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
            // This font is built from fonts/noto_sans.ttf under the key notoSans.ttf, and
            // FontAssets checks for that key before reading the font.
            fontLoaderParameters6.a = "fonts/noto_sans.ttf";
            fontLoaderParameters6.b = generatorParameters6;
            this.style.load("notoSans.ttf", BitmapFont.class, fontLoaderParameters6);
        }
        // Queues the starting planet's background. The flag this sets stops later calls with the
        // same index from queuing it again.
        loadPlanetBackground(this.planetIndex);
        // Each atlas path is built from sizeClass and stored in a GameAssets static field in the
        // same expression. createAssets later reads those fields to fetch the atlases.
        this.style.load(GameAssets.elements1Atlas = "gfx/" + this.viewport.sizeClass + "/elements1/pack.atlas", TextureAtlas.class);
        this.style.load(GameAssets.elements2Atlas = "gfx/" + this.viewport.sizeClass + "/elements2/pack.atlas", TextureAtlas.class);
        this.style.load(GameAssets.explosionAtlas = "gfx/" + this.viewport.sizeClass + "/explosion/pack.atlas", TextureAtlas.class);
        this.style.load(GameAssets.overlay1Atlas = "gfx/" + this.viewport.sizeClass + "/overlay1/pack.atlas", TextureAtlas.class);
        this.style.load(GameAssets.overlay2Atlas = "gfx/" + this.viewport.sizeClass + "/overlay2/pack.atlas", TextureAtlas.class);
        // These twenty paths are the keys SoundAssets reads back. The music track is queued as
        // Music rather than Sound, which matches the type SoundAssets asks for.
        this.style.load("sfx/jump.wav", Sound.class);
        this.style.load("sfx/bump.wav", Sound.class);
        this.style.load("sfx/tump.wav", Sound.class);
        this.style.load("sfx/balloon_pop.wav", Sound.class);
        this.style.load("sfx/ufo.wav", Sound.class);
        this.style.load("sfx/bomb_explode.wav", Sound.class);
        this.style.load("sfx/fuse_burning.wav", Sound.class);
        this.style.load("sfx/defuse.wav", Sound.class);
        this.style.load("sfx/stones_crumbling.wav", Sound.class);
        this.style.load("sfx/stone_break.wav", Sound.class);
        this.style.load("sfx/gem.wav", Sound.class);
        this.style.load("sfx/goo.wav", Sound.class);
        this.style.load("sfx/whoosh.wav", Sound.class);
        this.style.load("sfx/jetpack_fire.wav", Sound.class);
        this.style.load("sfx/punch.wav", Sound.class);
        this.style.load("sfx/wind.wav", Sound.class);
        this.style.load("sfx/resurrect.wav", Sound.class);
        this.style.load("sfx/vinyl_scratch.wav", Sound.class);
        this.style.load("sfx/reward.wav", Sound.class);
        this.style.load("sfx/tap.wav", Sound.class);
        this.style.load("sfx/music.mp3", Music.class);
    }
}
