package app.game.controller;

import app.controller.Controller;

import com.badlogic.gdx.audio.Music;

public class MusicController extends Controller<MainController> {

    public final Music getMusic() {
        return parentController.loadTracker.current.assets.music;
    }

    public boolean isMusicOn() {
        return parentController.preferences.musicOn;
    }

    public void playMusic() {
        Music music = getMusic();
        // Playback is skipped when no music asset is loaded or the music preference is off.
        if (music != null && isMusicOn()) {
            music.g();
        }
    }

}
