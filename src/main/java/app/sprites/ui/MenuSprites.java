/*
 * Fetches menu images through atlas.o, mostly buttons paired with a pressed form, plus a plain
 * white entry, a health shine, a circle and a glow. Every field is final, set once in the
 * constructor, from a name identical to the field name.
 */
package app.sprites.ui;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class MenuSprites {

    public final m white;

    /**
     * Most buttons come as a normal and Pressed pair; badgeButton and bigPauseButton have no
     * pressed twin here.
     */
    public final m pauseButton;
    public final m pausePressedButton;

    public final m playButton;
    public final m playPressedButton;

    public final m backButton;
    public final m backPressedButton;

    public final m healthButton;
    public final m healthPressedButton;

    public final m badgeButton;

    /**
     * Music and sound each get separate on and off buttons, four fields per setting counting
     * pressed forms, rather than one button with a state.
     */
    public final m musicOnButton;
    public final m musicOnPressedButton;

    public final m musicOffButton;
    public final m musicOffPressedButton;

    public final m soundOnButton;
    public final m soundOnPressedButton;

    public final m soundOffButton;
    public final m soundOffPressedButton;

    public final m highScoreButton;
    public final m highScorePressedButton;

    public final m rateButton;
    public final m ratePressedButton;

    public final m infoButton;
    public final m infoPressedButton;

    /**
     * The big play and big pause entries are distinct from playButton and pauseButton, fetched
     * from their own names.
     */
    public final m bigPlayButton;
    public final m bigPlayPressedButton;

    public final m bigPauseButton;

    public final m healthShine;
    public final m circle;
    // The glow that swells and fades for 0.3 s behind a pressed button, planet or key.
    public final m glow;

    /**
     * Assignment order mirrors field order; Java requires each final field to be assigned exactly
     * once before the constructor ends, so a new field needs its lookup added here.
     */
    public MenuSprites(o atlas) {
        white = atlas.o("white");

        pauseButton = atlas.o("pauseButton");
        pausePressedButton = atlas.o("pausePressedButton");

        playButton = atlas.o("playButton");
        playPressedButton = atlas.o("playPressedButton");

        backButton = atlas.o("backButton");
        backPressedButton = atlas.o("backPressedButton");

        healthButton = atlas.o("healthButton");
        healthPressedButton = atlas.o("healthPressedButton");

        badgeButton = atlas.o("badgeButton");

        musicOnButton = atlas.o("musicOnButton");
        musicOnPressedButton = atlas.o("musicOnPressedButton");

        musicOffButton = atlas.o("musicOffButton");
        musicOffPressedButton = atlas.o("musicOffPressedButton");

        soundOnButton = atlas.o("soundOnButton");
        soundOnPressedButton = atlas.o("soundOnPressedButton");

        soundOffButton = atlas.o("soundOffButton");
        soundOffPressedButton = atlas.o("soundOffPressedButton");

        highScoreButton = atlas.o("highScoreButton");
        highScorePressedButton = atlas.o("highScorePressedButton");

        rateButton = atlas.o("rateButton");
        ratePressedButton = atlas.o("ratePressedButton");

        infoButton = atlas.o("infoButton");
        infoPressedButton = atlas.o("infoPressedButton");

        bigPlayButton = atlas.o("bigPlayButton");
        bigPlayPressedButton = atlas.o("bigPlayPressedButton");

        bigPauseButton = atlas.o("bigPauseButton");

        healthShine = atlas.o("healthShine");
        circle = atlas.o("circle");
        glow = atlas.o("glow");
    }
}
