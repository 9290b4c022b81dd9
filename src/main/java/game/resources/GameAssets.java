/*
 * Holds everything the game draws or plays once loading has finished: FontAssets, SoundAssets, a
 * tiled Texture, sprite groups built from five atlases, and up to seven planet backgrounds.
 * AssetLoader.createAssets fills the instance fields, each of which stays null until its group is
 * built. AssetLoader.loadAll writes the static atlas paths that createAssets then reads.
 */
package game.resources;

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
import com.badlogic.gdx.graphics.Texture;

public class GameAssets {
    /**
     * Static atlas keys shared with the AssetManager. After loadAll assigns them, each holds a gfx
     * path containing the viewport's sizeClass.
     */
    public static String elements1Atlas;
    public static String elements2Atlas;
    public static String explosionAtlas;
    public static String overlay1Atlas;
    public static String overlay2Atlas;
    public FontAssets fonts;
    public Texture tile;
    /**
     * Sprite groups are built per atlas: stars through bombs come from elements1, gems through
     * smokes from elements2, maps, menus and trophies from overlay1, and chimps, signs, overlay,
     * keypad, results and hands from overlay2.
     */
    public StarSprites stars;
    public UfoSprites ufos;
    public JetpackSprites jetpack;
    public JumpeeSprites jumpees;
    public GooSprites goo;
    public StoneSprites stones;
    public BalloonSprites balloons;
    public BombSprites bombs;
    public GemSprites gems;
    public DevilSprites devils;
    public SmokeSprites smokes;
    public ExplosionSprites explosions;
    public MapSprites maps;
    public MenuSprites menus;
    public ChimpSprites chimps;
    public TrophySprites trophies;
    public SignSprites signs;
    public WindowSprites overlay;
    public KeypadSprites keypad;
    public ResultSprites results;
    public HandSprites hands;
    public SoundAssets sounds;
    /**
     * A background field is filled only when its planet's flag in AssetLoader is set. After the
     * first load, only the starting planet's background is present.
     */
    public ForestBackground forestBackground;
    public SnowBackground snowBackground;
    public JungleBackground jungleBackground;
    public DesertBackground desertBackground;
    public SpaceBackground spaceBackground;
    public RainBackground rainBackground;
    public CandyBackground candyBackground;
}
