/*
 * Plays the loaded music track, gated on the player's music preference.
 */
package app.game.controller;

import app.controller.Controller;

import com.badlogic.gdx.audio.Music;

public class MusicController extends Controller<MainController> {

    public final Music getMusic() {
        return parentController.loadTracker.assets.sounds.music;
    }

    public boolean isMusicOn() {
        return parentController.preferences.musicOn;
    }

    public void playMusic() {
        Music music = getMusic();
        // Skipped when the assets hold no music or the preference is off.
        if (music != null && isMusicOn()) {
            music.g();
        }
    }

    /** Pauses the music where it is. */
    public void pause() {
        Music music = getMusic();
        // Guarded only against missing music, not against the preference.
        if (music != null) {
            music.g();
        }
    }

}
