/*
 * Holds one atlas.o result per balloon-related name, all fetched once in the constructor and kept
 * as final fields.
 */
package app.sprites.objects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class BalloonSprites {

    /**
     * Nine colour bodies follow, each fetched from balloon plus its colour name.
     */
    public final m blueBalloon;
    public final m cyanBalloon;
    public final m greenBalloon;
    public final m magentaBalloon;
    public final m orangeBalloon;
    public final m purpleBalloon;
    public final m redBalloon;
    public final m violetBalloon;
    public final m yellowBalloon;
    public final m balloonString;
    /**
     * The three pop entries are separate fields rather than an array, so stepping through them
     * needs the three field names, not an index.
     */
    public final m balloonPop1;
    public final m balloonPop2;
    public final m balloonPop3;

    /**
     * Each final field must be assigned here exactly once, so a new field needs its lookup added
     * in this constructor.
     */
    public BalloonSprites(o atlas) {
        blueBalloon = atlas.o("balloonBlue");
        cyanBalloon = atlas.o("balloonCyan");
        greenBalloon = atlas.o("balloonGreen");
        magentaBalloon = atlas.o("balloonMagenta");
        orangeBalloon = atlas.o("balloonOrange");
        purpleBalloon = atlas.o("balloonPurple");
        redBalloon = atlas.o("balloonRed");
        violetBalloon = atlas.o("balloonViolet");
        yellowBalloon = atlas.o("balloonYellow");
        balloonString = atlas.o("balloonString");
        balloonPop1 = atlas.o("balloonPop1");
        balloonPop2 = atlas.o("balloonPop2");
        balloonPop3 = atlas.o("balloonPop3");
    }
}
