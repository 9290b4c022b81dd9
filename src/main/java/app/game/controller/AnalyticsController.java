package app.game.controller;

import app.callback.AnalyticsListener;
import app.controller.Controller;

import com.badlogic.gdx.utils.ArrayMap;

import java.util.Calendar;

public class AnalyticsController extends Controller<MainController> {

    public final AnalyticsListener analyticsListener;

    public final ArrayMap<String, Object> eventParams;

    public Calendar calendar;

    /**
     * Indexed by planetRotation.screenIndex and pendingScreen.
     */
    public final String[] planetNames = new String[]{
            "HOME",
            "ROCKY",
            "WINTER",
            "DESERT",
            "MOON",
            "WILD",
            "CANDY"
    };

    public int nextMilestone = 10_000;
    public int lastPlanet = -1;
    public long sessionStartMs = 0L, sessionElapsedMs = 0L;

    /** Frame rate seen in GAME: frames counted, the sum of their rates and the extremes. */
    public long frameCount, fpsSum;
    public int minFps = Integer.MAX_VALUE, maxFps;

    public AnalyticsController(AnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
        // Unordered map with an initial capacity of 25.
        this.eventParams = new ArrayMap<String, Object>(false, 25);
    }

    public final String getCurrentPlanetName() {
        int index = parentController.savedGame.planetRotation.screenIndex;
        String name = "";
        // An index out of range gives an empty name instead of throwing.
        if (index >= 0 && index < planetNames.length) {
            return planetNames[index];
        }
        return name;
    }

    public final String getNextPlanetName() {
        int index = parentController.savedGame.planetRotation.pendingScreen;
        String name = "";
        if (index >= 0 && index < planetNames.length) {
            return planetNames[index];
        }
        return name;
    }

    /**
     * Reports the frame rate counted in GAME since the last report, as its mean (fpsSum over
     * frameCount) and extremes, then counts anew. Sent after each GAME_OVER, whose parameters
     * already come near the 25 an event may carry.
     */
    public final void sendFrameRate() {
        if (frameCount > 0) {
            eventParams.g("AVERAGE_FPS", (int) (fpsSum / frameCount));
            eventParams.g("MIN_FPS", minFps);
            eventParams.g("MAX_FPS", maxFps);
            sendEvent("FRAME_RATE");
        }
        frameCount = fpsSum = 0L;
        minFps = Integer.MAX_VALUE;
        maxFps = 0;
    }

    public final void sendEvent(String event) {
        AnalyticsListener ld = analyticsListener;
        if (ld != null) {
            ArrayMap<String, Object> params = eventParams;
            // --- SENDING ---
            if (params.size == 0) {
                // Null is passed when no params were added.
                ld.logEvent(event, null);
            } else {
                ld.logEvent(event, params);
            }
        }

        // --- CLEARING ---
        ArrayMap<String, Object> params = this.eventParams;
        // Params are cleared even when there is no listener, so each event starts empty. Nulling
        // the used slots drops the references they held.
        int count = params.size;
        java.util.Arrays.fill(params.keys, 0, count, null);
        java.util.Arrays.fill(params.values, 0, count, null);
        params.size = 0;
    }


}
