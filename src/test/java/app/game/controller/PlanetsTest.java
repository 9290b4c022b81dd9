/*
 * Tests the planet picker by seeding stored achievements, starting the app until GAME, and then
 * forcing the game controller's state machine into the state under test instead of playing a
 * round. Taps are aimed by projecting a planet's bounds into screen pixels. Progress is polled in
 * 0.05 s steps until a target state is reached or a time cap runs out. The last test records every
 * sprite drawn so it can check the mist frame by frame.
 */
package app.game.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import app.action.Action;
import c.b.a.p.m;
import com.welvedex.jumpees.Harness;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanetsTest {
	/** Taps the centre of planet i, converted from world units to screen pixels through the world camera. */
	private static void tapPlanet(Harness harness, GameController game, int i) {
		m point = new c.b.a.p.Vector3();
		point.g(game.planetOrbits[i].path.bounds.a, game.planetOrbits[i].path.bounds.b, 0);
		point.prj(harness.controller().game.worldView.f);
		float width = harness.view().getWidth(), height = harness.view().getHeight();
		// (point.a + 1) / 2 maps -1 to 0 and 1 to 1 before scaling by the view size, and y is
		// flipped because tap takes pixels from the top left; in a 320-pixel-high view, point.b =
		// 0.5 gives 320 - 0.75 × 320 = 80.
		harness.tap((point.a + 1) / 2 * width, height - (point.b + 1) / 2 * height);
	}

	/** Runs until the game controller is in the given state. */
	private static boolean runUntil(Harness harness, GameController game, Action state, float maxTime) {
		// Each 0.05 s step is three 16 ms frames (48 ms), so a cap of 5 covers about 4.8 s of game
		// time; the result is false when the cap runs out first.
		for (float t = 0; t < maxTime && game.stateMachine.current != state; t += 0.05f) harness.run(0.05f);
		return game.stateMachine.current == state;
	}

	@Test
	public void unlockedPlanetIsPickedAndLoadedLockedOneIsNot() {
		// 31 minutes played: the second planet (30 min) is unlocked and acknowledged, the third (75 min) is not.
		Harness.storeAchievements("{\"age\":30,\"totalGamesPlayed\":4,\"totalGamesTime\":1860,\"unlockedPlanetsCount\":2,\"previousUnlockedPlanetsCount\":2}");
		Harness harness = new Harness();
		assertTrue(harness.runUntil("GAME", 10));
		GameController game = harness.controller().savedGame;
		// The round's end is another job: the game is put straight into the state that waits for the heart or a planet.
		game.stateMachine.switchTo(game.waitingToHealHeartStateDef);
		// A few frames let the forced switch take effect before the first tap.
		harness.run(0.2f);

		// Index 2 is the third planet, still locked, so the tap leaves the state and pendingScreen
		// unchanged and its background is never loaded.
		tapPlanet(harness, game, 2);
		assertSame(game.waitingToHealHeartStateDef, game.stateMachine.current);
		assertEquals(0, game.planetRotation.pendingScreen);
		assertNull(harness.controller().loadTracker.assets.snowBackground);

		// Index 1 is unlocked, so the same kind of tap enters PLANET_CHANGING at once, and the
		// change must return to the wait within the 5 s cap.
		tapPlanet(harness, game, 1);
		assertSame(game.planetChangingStateDef, game.stateMachine.current);
		assertTrue(runUntil(harness, game, game.waitingToHealHeartStateDef, 5));
		assertEquals(1, game.planetRotation.screenIndex);
		assertNotNull(harness.controller().loadTracker.assets.jungleBackground);
		assertEquals(1, harness.controller().achievements.currentPlanet);
		// The chosen planet is written back to the stored JSON as well as held in memory.
		assertTrue(Harness.storedAchievements().contains("\"currentPlanet\":1"));
	}

	@Test
	public void roundThatReachesAnUnlockTimeUnlocksAndShowsTheNextPlanet() {
		// 29 min 50 s played before this round; a 20 s round crosses the second planet's 30 minutes.
		Harness.storeAchievements("{\"age\":30,\"totalGamesPlayed\":4,\"totalGamesTime\":1790,\"unlockedPlanetsCount\":1,\"previousUnlockedPlanetsCount\":1}");
		Harness harness = new Harness();
		assertTrue(harness.runUntil("GAME", 10));
		GameController game = harness.controller().savedGame;
		// Playing the round is another job: the round's time is set and the game enters the wait that records the round
		// (left after its 15 s limit, as the first piece still stands).
		game.gameTime = 20;
		game.stateMachine.switchTo(game.waitingAllToClearStateDef);
		List<String> states = new ArrayList<>();
		// Records each new state name in order; the size check lets the loop stop only after a
		// change has been recorded, and the 25 s cap leaves room for the wait.
		for (float t = 0; t < 25 && !(states.size() > 1 && game.stateMachine.current == game.waitingToHealHeartStateDef); t += 0.05f) {
			harness.run(0.05f);
			String name = game.stateMachine.current.name;
			if (states.isEmpty() || !name.equals(states.get(states.size() - 1))) states.add(name);
		}
		// 1790 + 20 = 1810 s passes the 1800 s unlock, so the unlock runs and then changes to the
		// new planet; only the last four names are compared, since earlier ones are left out.
		assertEquals(Arrays.asList("BAND_AID_APPEARING", "PLANET_UNLOCKING", "PLANET_CHANGING", "WAITING_TO_HEAL_HEART"), states.subList(states.size() - 4, states.size()));
		assertEquals(1, game.planetRotation.screenIndex);
		assertNotNull(harness.controller().loadTracker.assets.jungleBackground);
		String stored = Harness.storedAchievements();
		// Both counts reach 2, the same pairing the first test starts from for a planet that is
		// unlocked and acknowledged.
		assertTrue(stored, stored.contains("\"unlockedPlanetsCount\":2") && stored.contains("\"previousUnlockedPlanetsCount\":2"));
		assertEquals(1, harness.controller().achievements.currentPlanet);
	}

	@Test
	public void candyPlanetsMistStripesAlternateInEveryFrame() {
		// 90000 s is far past the 30 and 75 minute unlocks; seven planets are unlocked and index 6
		// is current, whose background holds the mist.
		Harness.storeAchievements("{\"age\":30,\"totalGamesPlayed\":4,\"totalGamesTime\":90000,\"unlockedPlanetsCount\":7,\"previousUnlockedPlanetsCount\":7,\"currentPlanet\":6}");
		Harness harness = new Harness();
		assertTrue(harness.runUntil("GAME", 10));
		c.b.a.o.r.m mist = harness.controller().loadTracker.assets.candyBackground.mist1;
		// Recording starts only after GAME, and the list is cleared before each frame so each
		// check sees a single frame's draws.
		List<Harness.Drawn> draws = harness.recordDraws();
		for (int frame = 0; frame < 3; frame++) {
			draws.clear();
			// FRAME_MS / 1000 rounds to exactly one frame in Harness.run.
			harness.run(Harness.FRAME_MS / 1000f);
			List<Boolean> flips = new ArrayList<>();
			for (Harness.Drawn drawn : draws) if (drawn.sprite == mist) flips.add(drawn.flipX);
			assertTrue(flips.toString(), flips.size() > 2);
			// The mist must be drawn more than twice per frame, and its flipX, captured at each
			// draw, must differ between every pair of neighbouring draws in each of the three
			// frames.
			for (int i = 1; i < flips.size(); i++) assertTrue(flips.toString(), flips.get(i) != flips.get(i - 1));
		}
	}
}
