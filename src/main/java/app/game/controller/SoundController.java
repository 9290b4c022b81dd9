/*
 * Plays sounds from the parent MainController's sound bank, each call first checking for a null
 * sound and the sound-on preference, and records every distinct sound it starts in played so
 * pauseAll can reach them later. playClick, playCancel and playSound all go through play, and
 * playAllCollected goes through resetSounds, so the gating lives only in play and playVaried.
 */
package app.game.controller;

import app.controller.Controller;
import game.resources.SoundAssets;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

/**
 * Plays the game's sounds from the loaded sound bank, each only while sound is switched on in the
 * preferences. It remembers the sounds it has started, so pauseAll can pause them all.
 */
public class SoundController extends Controller<MainController> {

    /** Every sound played so far, each once. */
    public final ArrayList<Sound> played = new ArrayList<Sound>();

    public boolean isSoundOn() {
        // Read fresh on every call, so a change to the preference applies from the next play
        // onward.
        return parentController.preferences.soundOn;
    }

    /** The loaded sounds; there are none before the game assets have loaded. */
    public SoundAssets getSoundBank() {
        return parentController.loadTracker.assets.sounds;
    }

    public SoundAssets getAssets() {
        return getSoundBank();
    }

    public void play(Sound sound) {
        if (sound != null && isSoundOn()) {
            // A muted or null sound is neither played nor recorded, so played only holds sounds
            // that were actually started.
            remember(sound);
            sound.play();
        }
    }

    public void playSound(Sound sound) {
        play(sound);
    }

    /**
     * Plays at full volume with a pitch picked at random between minPitch and maxPitch, so a sound
     * heard often does not repeat exactly.
     */
    public void playVaried(Sound sound, float minPitch, float maxPitch, float pan) {
        if (sound != null && isSoundOn()) {
            remember(sound);
            // Volume is fixed at 1.0; with minPitch 0.9 and maxPitch 1.1, each call picks a pitch
            // somewhere in that range.
            sound.play(1.0f, MathUtils.random(minPitch, maxPitch), pan);
        }
    }

    /** The tap of a pressed button. */
    public void playClick() {
        play(getSoundBank().tapSound);
    }

    /** The sound of a pressed planet, which cancels the current one: the whoosh. */
    public void playCancel() {
        play(getSoundBank().whooshSound);
    }

    /** Pauses every sound that has been played. */
    public void pauseAll() {
        for (int i = 0, n = played.size(); i < n; i++) {
            played.get(i).pause();
        }
    }

    /** Stops the burning fuse once no bomb is left alive. */
    public void resetSounds() {
        getSoundBank().fuseBurningSound.stop();
    }

    /** The last bomb has been defused: its fuse stops burning. */
    public void playAllCollected() {
        resetSounds();
    }

    private void remember(Sound sound) {
        // The contains check keeps each Sound once, so pauseAll calls pause on it once however
        // often it was played.
        if (!played.contains(sound)) {
            played.add(sound);
        }
    }
}
