/*
 * Reads the twenty sound effects and the music track that AssetLoader.loadAll queued, fetching
 * each from the AssetManager by the path it was queued under. Every field is assigned once in the
 * constructor, so the manager must have finished loading these paths before a SoundAssets is
 * built. AssetLoader.createAssets creates one only while GameAssets.sounds is null.
 */
package game.resources;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundAssets {
    public final Sound jumpSound;
    public final Sound bumpSound;
    public final Sound tumpSound;
    public final Sound balloonPopSound;
    public final Sound ufoSound;
    public final Sound bombExplodeSound;
    public final Sound fuseBurningSound;
    public final Sound defuseSound;
    public final Sound stonesCrumblingSound;
    public final Sound stoneBreakSound;
    public final Sound gemSound;
    public final Sound gooSound;
    public final Sound whooshSound;
    public final Sound jetpackFireSound;
    public final Sound punchSound;
    public final Sound windSound;
    public final Sound resurrectSound;
    public final Sound vinylScratchSound;
    public final Sound rewardSound;
    public final Sound tapSound;
    public final Music music;

    /**
     * Each key must match the string given to load in AssetLoader.loadAll exactly, and the type
     * must match too: the music path is read as Music and all the others as Sound.
     */
    public SoundAssets(AssetManager style) {
        this.jumpSound = style.get("sfx/jump.wav", Sound.class);
        this.bumpSound = style.get("sfx/bump.wav", Sound.class);
        this.tumpSound = style.get("sfx/tump.wav", Sound.class);
        this.balloonPopSound = style.get("sfx/balloon_pop.wav", Sound.class);
        this.ufoSound = style.get("sfx/ufo.wav", Sound.class);
        this.bombExplodeSound = style.get("sfx/bomb_explode.wav", Sound.class);
        this.fuseBurningSound = style.get("sfx/fuse_burning.wav", Sound.class);
        this.defuseSound = style.get("sfx/defuse.wav", Sound.class);
        this.stonesCrumblingSound = style.get("sfx/stones_crumbling.wav", Sound.class);
        this.stoneBreakSound = style.get("sfx/stone_break.wav", Sound.class);
        this.gemSound = style.get("sfx/gem.wav", Sound.class);
        this.gooSound = style.get("sfx/goo.wav", Sound.class);
        this.whooshSound = style.get("sfx/whoosh.wav", Sound.class);
        this.jetpackFireSound = style.get("sfx/jetpack_fire.wav", Sound.class);
        this.punchSound = style.get("sfx/punch.wav", Sound.class);
        this.windSound = style.get("sfx/wind.wav", Sound.class);
        this.resurrectSound = style.get("sfx/resurrect.wav", Sound.class);
        this.vinylScratchSound = style.get("sfx/vinyl_scratch.wav", Sound.class);
        this.rewardSound = style.get("sfx/reward.wav", Sound.class);
        this.tapSound = style.get("sfx/tap.wav", Sound.class);
        this.music = style.get("sfx/music.mp3", Music.class);
        // Looping is switched on once here, so the track starts over after it ends. H is then
        // called with 0.4.
        this.music.setLooping(true);
        this.music.H(0.4f);
    }
}
