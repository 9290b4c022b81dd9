/*
 * Runs the rewarded-ad flow from the heart button through the health tooltip to the ad and its
 * reward. Static switches in the ads classes choose whether the banner fails to load and whether
 * an ad earns its reward. Outcomes are read from the state list, the Ads and FirebaseAnalytics
 * logs, the round's drops and the heart button.
 */
package com.welvedex.jumpees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.game.controller.MainController;
import app.model.Piece;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The health tooltip, the rewarded ad and its reward, and the banner, through the program's own start. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
	private Harness harness;
	private MainController controller;

	@After
	public void resetStandIns() {
		c.c.b.a.a.h.loadErrorCode = -1;
		c.c.b.a.f.a.mi.earnsReward = true;
	}

	private void start() {
		harness = Harness.startInGame("{\"age\":30}", 10);
		// Half a second more runs after GAME before the controller is read.
		harness.run(0.5f);
		controller = harness.controller();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	private static boolean logged(String tag, String start) {
		// A prefix match, so events with any parameters count.
		for (String message : logs(tag)) if (message.startsWith(start)) return true;
		return false;
	}

	@Test
	public void watchedAdGivesTheRoundAnExtraLife() {
		start();
		assertTrue("a loaded ad enables the heart", controller.launchButton.isEnabled());

		harness.tapCenter(controller.launchButton.path.bounds);
		assertTrue(harness.runUntil("GAME", 1));
		assertTrue("the health tooltip shows", controller.healthActive);

		harness.tapCenter(controller.pauseButton.path.bounds);
		// While the tooltip shows, a tap on the pause button's area opts in, and REWARD follows.
		assertTrue(harness.runUntil("REWARD", 2));
		assertTrue(harness.states.contains("AD_WATCHING_OPTED_IN"));
		assertTrue(logged("Ads", "Rewarded ad shown"));

		// Late in REWARD the trail has flown most of the way from the centred icon to the heart.
		harness.run(0.75f);
		float icon = controller.rewardIconBounds.b, heart = controller.launchButton.path.bounds.b;
		float trail = controller.rewardTrail.path.bounds.b;
		// This is the share of the way from the icon to the heart: with the icon at 100, the heart
		// at 300 and the trail at 220, the share is 0.6, which passes.
		assertTrue("trail at " + trail, (trail - icon) / (heart - icon) > 0.5f);

		assertTrue(harness.runUntil("GAME", 1));
		assertTrue(logs("FirebaseAnalytics").contains("Logging event: REWARDED {}"));
		// The reward raises the round's drops from 1 to 2.
		assertEquals(2, controller.savedGame.moveState.dropsLeft);
		assertEquals("the second heart is lit", 1f, controller.launchButton.alpha.value, 0f);
		assertTrue("a new ad is loaded after the show", harness.launcher.rewardedAdLoaded);
		// The heart stays disabled after the reward, even though a new ad is loaded.
		assertFalse("one reward a round", controller.launchButton.isEnabled());

		// The round starts once its piece is woken (as a tap on it does).
		Piece piece = controller.savedGame.moveState.entities.get(0);
		piece.body.jniSetAwake(piece.body.a, true);
		harness.run(0.2f);
		assertTrue(logged("FirebaseAnalytics", "Logging event: GAME_STARTED {HOUR="));
		for (String message : logs("FirebaseAnalytics")) {
			// Every GAME_STARTED line must carry LIVES=2, not just the first.
			if (message.startsWith("Logging event: GAME_STARTED")) assertTrue(message, message.contains("LIVES=2"));
		}
	}

	@Test
	public void optedOutOrClosedEarlyGoesBackToGameWithoutReward() {
		// Error code 3 makes the banner fail, and ads earn no reward; both are set before start so
		// they hold from the first load.
		c.c.b.a.a.h.loadErrorCode = 3;
		c.c.b.a.f.a.mi.earnsReward = false;
		start();
		assertTrue("banner failure logged",
				logs("FirebaseAnalytics").contains("Logging event: BANNER_AD_FAILED_TO_LOAD {ERROR_CODE=3}"));

		// Opting out closes the tooltip and shows nothing.
		harness.tapCenter(controller.launchButton.path.bounds);
		assertTrue(harness.runUntil("GAME", 1));
		// Tapping the ad button while the tooltip shows opts out.
		harness.tapCenter(controller.adButton.path.bounds);
		assertTrue(harness.runUntil("GAME", 1));
		assertTrue(harness.states.contains("AD_WATCHING_OPTED_OUT"));
		assertFalse(controller.healthActive);
		assertFalse(logged("Ads", "Rewarded ad shown"));

		// An ad closed before its reward leads back to GAME with one life, and a new ad is loaded.
		harness.tapCenter(controller.launchButton.path.bounds);
		assertTrue(harness.runUntil("GAME", 1));
		harness.tapCenter(controller.pauseButton.path.bounds);
		// 1.5 s lets the ad open and close without a reward.
		harness.run(1.5f);
		assertTrue(logged("Ads", "Rewarded ad shown"));
		assertEquals("GAME", harness.state());
		// REWARD never appears anywhere in this test's states.
		assertFalse(harness.states.contains("REWARD"));
		assertFalse(logs("FirebaseAnalytics").contains("Logging event: REWARDED {}"));
		assertEquals(1, controller.savedGame.moveState.dropsLeft);
		// After the early close a new ad loads, and the heart is enabled again.
		assertTrue("the heart works again with the new ad", controller.launchButton.isEnabled());
	}
}
