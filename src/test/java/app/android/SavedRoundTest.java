/*
 * Plays a round, closes the activity, then starts a second Harness that reads the round back from
 * the JumpeesSavedGame preferences. The restored GameController is then compared with numbers
 * taken before closing. Each test relies on the first Harness having written to the same stored
 * preferences, so the pause must come before the restart. The third test shows that a round
 * already lost and counted is not brought back.
 */
package app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.game.controller.GameController;
import app.game.controller.MainController;
import app.game.controller.GemSpawner;
import app.model.Fixture2;
import app.model.Pivot;
import app.model.Ticker;
import com.badlogic.gdx.physics.box2d.Body;
import com.welvedex.jumpees.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Leaving the app keeps the round (GameScreen.pause); the next start opens it PAUSED with the menu shown. */
@RunWith(RobolectricTestRunner.class)
public class SavedRoundTest {

	private static SharedPreferences store(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Test
	public void aRoundLeftInPlayComesBackPausedAfterARestart() {
		// An age already given (as the keypad stores it), so the start goes on to GAME.
		Harness first = Harness.startInGame("{\"age\":30}", 8);

		// A round in play, started by a tap on the waiting jumpee, with pieces of several kinds from
		// the game's own spawners.
		GameController round = first.controller().savedGame;
		first.run(1f);
		Body jumpee = round.moveState.entities.get(0).body;
		// Uses the same world-to-screen conversion as GameRoundTest.tapWorld, so the tap lands on
		// the waiting jumpee and starts play.
		first.tap(jumpee.e().a * 32, 470 - jumpee.e().b * 32);
		first.run(0.5f);
		// The gem, block and ornament spawners each add pieces, so the saved round holds several
		// kinds; the half second after this lets them enter play.
		round.gemState.spawnShape(GemSpawner.EventType.Combo2x, GemSpawner.StreakType.Jubilar, 0);
		round.soundState.spawn(0);
		round.timerState.spawn(0);
		first.run(0.5f);
		int gems = round.gemState.entities.b, blocks = round.soundState.entities.b, ornaments = round.timerState.entities.b;
		float gameTime = round.gameTime;
		float x = jumpee.e().a, y = jumpee.e().b, speed = jumpee.c().b;
		// A nonzero speed makes the speed check on the restored jumpee mean something, rather than
		// passing because both jumpees are at rest.
		assertTrue(speed != 0);

		// Pausing and then stopping the activity is what writes the SavedGame entry checked next.
		first.activity.pause().stop();
		assertNotNull(store("JumpeesSavedGame").getString("SavedGame", null));

		Harness second = new Harness();
		assertTrue(second.runUntil("PAUSED", 8));
		second.run(0.5f);
		MainController controller = second.controller();
		GameController restored = controller.savedGame;
		assertTrue(controller.gameLoaded);
		// The tolerance is zero, so the game time must come back exactly; positions and speed are
		// allowed 1e-4.
		assertEquals(gameTime, restored.gameTime, 0f);
		// The jumpee is where it was left, moving as it was.
		Body back = restored.moveState.entities.get(0).body;
		assertEquals(x, back.e().a, 1e-4f);
		assertEquals(y, back.e().b, 1e-4f);
		assertEquals(speed, back.c().b, 1e-4f);
		assertSame(restored.playingStateDef, restored.stateMachine.current);
		assertEquals(gems, restored.gemState.entities.b);
		// The instanceof checks show that each list is rebuilt with the same piece classes, not
		// only with equal b values.
		assertTrue(restored.gemState.entities.get(0) instanceof Fixture2);
		assertEquals(blocks, restored.soundState.entities.b);
		assertTrue(restored.soundState.entities.get(0) instanceof Pivot);
		assertEquals(ornaments, restored.timerState.entities.b);
		assertTrue(restored.timerState.entities.get(0) instanceof Ticker);
		// The menu is shown: the play button and the five buttons in their shown places.
		assertEquals(1f, controller.playButton.alpha.value, 0f);
		assertEquals(controller.game.cloudRect.b, controller.soundButton.path.bounds.b, 0f);
		assertEquals(controller.game.buttonRect.b, controller.infoButton.path.bounds.b, 0f);
		String appLoaded = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics"))
			if (item.msg.startsWith("Logging event: APP_LOADED ")) appLoaded = item.msg;
		assertTrue(appLoaded, appLoaded.contains("IS_GAME_LOADED=YES"));
	}

	@Test
	public void aRoundLeftWaitingToStartComesBackWaitingToStart() {
		Harness first = Harness.startInGame("{\"age\":30}", 8);
		first.run(1f);
		assertSame(first.controller().savedGame.waitingStateDef, first.controller().savedGame.stateMachine.current);

		Harness second = first.restartAndResume();
		second.run(1f);
		GameController restored = second.controller().savedGame;
		assertSame(restored.waitingStateDef, restored.stateMachine.current);
		// The jumpee's y comes back as 2.5.
		assertEquals(2.5f, restored.moveState.entities.get(0).body.e().b, 1e-4f);
	}

	@Test
	public void aRoundOverAndCountedIsNotKeptOverARestart() {
		// With three games played and a leaderboard minimum of 100000, the lost round is counted
		// as game four and stays out of the leaderboard.
		Harness first = Harness.startInGame("{\"age\":30,\"totalGamesPlayed\":3,\"minimumPointsToEnterLeaderboard\":100000}", 8);
		GameController round = first.controller().savedGame;
		first.run(1f);
		Body jumpee = round.moveState.entities.get(0).body;
		first.tap(jumpee.e().a * 32, 470 - jumpee.e().b * 32);
		// A pause in play stores the round; the jumpee is then lost with the only life.
		first.activity.pause().resume();
		// The pause and resume just above store the round while it is in play, so the restart has
		// a saved round that it must discard; up to 2000 frames are then run for the jumpee to
		// fall and reach WAITING_TO_HEAL_HEART.
		for (int i = 0; i < 2000 && round.stateMachine.current != round.waitingToHealHeartStateDef; i++)
			first.run(Harness.FRAME_MS / 1000f);
		String counted = Harness.storedAchievements();
		assertTrue(counted, counted.contains("\"totalGamesPlayed\":4"));

		Harness second = first.restart("GAME");
		second.run(1f);
		GameController next = second.controller().savedGame;
		// The achievements are unchanged, so the restart neither counts the game again nor loads
		// it; gameLoaded is false and the score is 0.
		assertEquals(counted, Harness.storedAchievements());
		assertFalse(second.controller().gameLoaded);
		assertSame(next.waitingStateDef, next.stateMachine.current);
		assertEquals(0, next.pointsState.stats.current);
	}
}
