/*
 * Holds lifetime counters alongside transient per-session ones, plus planet-unlock thresholds.
 * init counts a session each time it runs and defaults both unlock counts to one planet.
 */
package app.game.controller;

import app.controller.Controller;

public class ProgressController extends Controller<MainController> {

    public int totalSessions;

    public int totalGamesPlayed;
    public int totalMoves;
    public int maxMoves;
    public int totalPoints;
    public int currentPlanet;
    public int unlockedPlanetsCount;
    public int previousUnlockedPlanetsCount;
    public int totalRewards;
    public int highScore;
    public int minimumPointsToEnterLeaderboard;
    public float totalGamesTime;
    public int age;
    public float totalAppTime;


    /**
     * Seven thresholds, one per zone index in PlanetSelector.
     */
    public transient final int[] unlockPlanetMinutes = new int[]{
            0, 30, 75, 150, 250, 370, 500
    };

    public transient int sessionGamesPlayed;
    public transient int sessionMoves;
    public transient int sessionPoints;
    public transient int sessionRewards;
    public transient int sessionGamesTime;
    public transient boolean isHighScoreBeaten;
    public String lastAskedForRatingGameVersion;

    @Override
    public void init(MainController c) {
        this.parentController = c;
        // Incremented on every init, so calling init twice counts two sessions.
        totalSessions++;
        // An unset count means the first planet is unlocked
        if (unlockedPlanetsCount == 0) {
            unlockedPlanetsCount = 1;
        }
        // Same default for the previous count
        if (previousUnlockedPlanetsCount == 0) {
            previousUnlockedPlanetsCount = 1;
        }
    }

    public boolean isAgeVerificationNeeded() {
        // An age of zero or below means no age has been entered yet.
        return age <= 0;
    }

    public boolean isVortexToBeSeen() {
        // Strictly more than 600 units of totalGamesTime.
        return totalGamesTime > 10 * 60;
    }
}
