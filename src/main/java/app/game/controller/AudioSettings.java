package app.game.controller;

import app.controller.Controller;

/** Holds the sound and music switches */
public class AudioSettings extends Controller<MainController> {
    /**
     * Both switches start on.
     */
    public boolean soundOn = true;
    public boolean musicOn = true;

    /**
     * Only sound is flipped; musicOn is left unchanged.
     */
    public void toggleSound() {
        soundOn = !soundOn;
    }
}
