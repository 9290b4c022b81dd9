/*
 * Checks what the app logs under the FirebaseAnalytics tag and when it asks for an in-app review,
 * using Robolectric's captured log and the activities the launcher starts. endRound forces a
 * round's end with a chosen score. The captured log survives a restart within a test, so later
 * events are read by index.
 */
package app.game.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.welvedex.jumpees.Harness;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The analytics events of a start and of a round's end, and the in-app review asked for once per
 * version after a high score of 250 or more.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingAndAnalyticsTest {

	/** The logged analytics events of the given name, each as "{KEY=value, ...}". */
	private static List<String> events(String name) {
		List<String> found = new ArrayList<>();
		// "Logging event: " is 15 characters, and the name plus its trailing space makes 16 +
		// length; for GAME_OVER this leaves "{POINTS=300, ...}". The trailing space in the prefix
		// also stops GAME from matching GAME_OVER.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics"))
			if (item.msg.startsWith("Logging event: " + name + " ")) found.add(item.msg.substring(16 + name.length()));
		return found;
	}

	private static int param(String event, String key) {
		// The leading brace or space keeps a key from matching the end of a longer one, so FPS
		// does not match MIN_FPS=; only digits are captured, so a missing key or a non-numeric
		// value fails the assert.
		Matcher m = Pattern.compile("[{ ]" + key + "=(\\d+)").matcher(event);
		assertTrue(event, m.find());
		return Integer.parseInt(m.group(1));
	}

	/**
	 * Ends the round with the given score, the way PLAYING ends when no drops are left, and runs
	 * until the heart waits to be healed. (The round is switched to PLAYING directly: starting it
	 * needs the blocks to settle, which is not this job.)
	 */
	private static void endRound(Harness harness, int points) {
		GameController round = harness.controller().savedGame;
		// All three point fields get the same value, so no difference between them is left when
		// PLAYING ends.
		round.pointsState.stats.current = round.pointsState.stats.target = round.pointsState.stats.pending = points;
		round.moveState.dropsLeft = 0;
		round.stateMachine.switchTo(round.playingStateDef);
		// At most 400 steps of 0.1 s, each six 16 ms frames, which is about 38 s of game time.
		for (int i = 0; i < 400 && round.stateMachine.current != round.waitingToHealHeartStateDef; i++)
			harness.run(0.1f);
		assertEquals("WAITING_TO_HEAL_HEART", round.stateMachine.current.name);
	}

	@Test
	public void aHighScoreOf250AsksForAReviewOncePerVersion() {
		// A minimum of 1000 keeps 300 and 400 below the leaderboard, so both rounds end at the
		// heart and not at signing.
		Harness harness = Harness.startInGame("{\"age\":30,\"highScore\":100,\"minimumPointsToEnterLeaderboard\":1000}", 8);
		List<String> loaded = events("APP_LOADED");
		assertEquals(1, loaded.size());
		for (String param : new String[] {"SCREEN_RESOLUTION=470x320", "SCREEN_DENSITY=1.0", "LANGUAGE=en", "IS_GAME_LOADED=NO", "VERSION=1.3"})
			assertTrue(loaded.get(0), loaded.get(0).contains(param));

		endRound(harness, 300);
		ShadowActivity launcher = Shadows.shadowOf(harness.launcher);
		// Robolectric records the activities the launcher starts, and the review shows up as one
		// of them; reading it takes it off that queue.
		Intent review = launcher.getNextStartedActivity();
		assertNotNull(review);
		assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
		assertTrue(review.hasExtra("confirmation_intent") && review.hasExtra("window_flags") && review.hasExtra("result_receiver"));
		// The version stored here is what holds back a second request within 1.3.
		assertEquals("1.3", harness.controller().achievements.lastAskedForRatingGameVersion);
		assertEquals(1, events("ASKED_FOR_RATING").size());
		assertEquals(300, param(events("GAME_OVER").get(0), "POINTS"));
		// The frame rate counted while in GAME goes out with the round's end.
		List<String> frameRates = events("FRAME_RATE");
		assertEquals(1, frameRates.size());
		int min = param(frameRates.get(0), "MIN_FPS"), average = param(frameRates.get(0), "AVERAGE_FPS"), max = param(frameRates.get(0), "MAX_FPS");
		assertTrue(frameRates.get(0), max > 0 && min <= average && average <= max);

		// A better score still, in the same version and after a restart (a new round, as the one on
		// the heart screen is counted): no second request.
		Harness again = harness.restart("GAME");
		endRound(again, 400);
		assertEquals(400, param(events("GAME_OVER").get(1), "POINTS"));
		assertEquals(400, again.controller().achievements.highScore);
		// Nothing is started on the new launcher, even though 400 beats the stored high score.
		assertNull(Shadows.shadowOf(again.launcher).getNextStartedActivity());
		assertEquals(2, events("FRAME_RATE").size());
		assertEquals(1, events("ASKED_FOR_RATING").size());
	}
}
