/*
 * Gathers map screen images through atlas.o: heart states, a band-aid, a vortex, seven planets
 * with masks, a pin, a question mark and four stopwatch layers.
 */
package app.sprites.ui;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class MapSprites {

    public final m heart;
    public final m heartBroken;
    public final m bandAid;
    public final m vortex;

    /**
     * Index order is home, rocky, winter, desert, moon, wild, candy, and planetMasks follows that
     * same order.
     */
    public final m[] planets;
    public final m[] planetMasks;

    public final m questionMark;
    public final m mapPin;

    public final m stopwatchCase;
    public final m stopwatchFace;
    public final m stopwatchHand;
    public final m stopwatchGlare;

    public MapSprites(o atlas) {
        heart = atlas.o("heart");
        heartBroken = atlas.o("heartBroken");
        bandAid = atlas.o("bandAid");
        vortex = atlas.o("vortex");

        planets = new m[]{atlas.o("planetHome"), atlas.o("planetRocky"), atlas.o("planetWinter"), atlas.o("planetDesert"),
                atlas.o("planetMoon"), atlas.o("planetWild"), atlas.o("planetCandy")};

        // Slot 0 reuses the home planet entry itself instead of a separate mask name, so planets
        // must be filled first and planetMasks[0] == planets[0].
        planetMasks = new m[]{planets[0], atlas.o("planetRockyMask"), atlas.o("planetWinterMask"), atlas.o("planetDesertMask"),
                atlas.o("planetMoonMask"), atlas.o("planetWildMask"), atlas.o("planetCandyMask")};

        questionMark = atlas.o("questionMark");
        mapPin = atlas.o("mapPin");

        stopwatchCase = atlas.o("stopwatchCase");
        stopwatchFace = atlas.o("stopwatchFace");
        stopwatchHand = atlas.o("stopwatchHand");
        stopwatchGlare = atlas.o("stopwatchGlare");
    }
}
