/*
 * Starts the app with no stored age and waits for the keypad after SPLASH. It then types ages by
 * tapping the keypad rectangles and checks what is stored, logged and set in the ads
 * configuration. The accepted range runs from 3 to 133; an answer outside it keeps the keypad up
 * with the typed text.
 */
package app.game.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;
import com.welvedex.jumpees.Harness;

import c.c.b.a.a.p;
import c.c.b.a.f.a.om2;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The age check on a first run: the keypad after the splash, the accepted range and the ads configuration. */
@RunWith(RobolectricTestRunner.class)
public class AgeVerificationControllerTest {
	// Keys 0..8 are the digits 1..9, 9 deletes, 10 is the digit 0, 11 is OK.
	static final int DELETE = 9, ZERO = 10, OK = 11;

	/** Taps the keypad key at its place in the game view, then lets its press play out. */
	static void key(Harness harness, int index) {
		Rectangle rect = harness.controller().ageVerifyScreen.keypadRects[index];
		harness.tapCenter(rect);
		harness.run(0.2f);
	}

	static Harness startAtKeypad() {
		Harness harness = new Harness();
		assertTrue(harness.runUntil("AGE_VERIFICATION", 15));
		assertEquals("SPLASH", harness.states.get(0));
		AgeVerificationController keypad = harness.controller().ageVerifyScreen;
		// The extra 1.2 s lets the keypad reach its input state before any key is tapped.
		harness.run(1.2f);
		assertEquals(keypad.ageInputState, keypad.stateMachine.current);
		return harness;
	}

	static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) return true;
		}
		return false;
	}

	@Test
	public void firstRunAsksTheAgeAndAChildGetsChildDirectedAds() {
		Harness harness = startAtKeypad();
		MainController controller = harness.controller();
		// Before an age is given, no full-screen ad exists and no banner has loaded.
		assertNull(harness.launcher.interstitialAd);
		assertFalse(logged("Ads", "Banner ad loaded"));

		key(harness, 2); // 3, the lowest age taken
		key(harness, OK);
		assertTrue(harness.runUntil("GAME", 5));
		assertEquals(3, controller.achievements.age);
		// The configuration read back has a equal to 1 and the rating G for a three-year-old.
		p config = om2.e().g;
		assertEquals(1, config.a);
		assertEquals("G", config.maxAdContentRating);
		// messages 1 and 2 to the ad handler: the banner and the next full-screen ad load
		assertTrue(logged("Ads", "Banner ad loaded"));
		assertNotNull(harness.launcher.interstitialAd);
		assertTrue(logged("FirebaseAnalytics", "AGE_VERIFIED {CDT=YES"));

		// A later start reads the stored age and skips the check.
		Harness again = new Harness();
		assertTrue(again.runUntil("GAME", 15));
		assertFalse(again.states.contains("AGE_VERIFICATION"));
		assertEquals(3, again.controller().achievements.age);
	}

	@Test
	public void anAgeOutsideTheRangeIsRefusedAndAnAdultGetsUnspecifiedAds() {
		Harness harness = startAtKeypad();
		MainController controller = harness.controller();
		AgeVerificationController keypad = controller.ageVerifyScreen;
		// as left by an earlier child's configuration
		om2.e().g = new p(1, -1, "G", new ArrayList<String>(), null);

		// The configuration is preset so that the adult answer must replace it. Key 1 types 2,
		// which OK refuses; DELETE clears it, then keys 0, 2 and 3 type 1, 3 and 4, and OK refuses
		// 134 too.
		key(harness, 1); // 2
		key(harness, OK);
		key(harness, DELETE);
		key(harness, 0);
		key(harness, 2);
		key(harness, 3); // 134
		key(harness, OK);
		harness.run(1);
		assertEquals("AGE_VERIFICATION", harness.state());
		assertEquals(keypad.ageInputState, keypad.stateMachine.current);
		assertEquals("134", keypad.textBuilder.toString());
		// An age of 0 and no AGE_VERIFIED event mean that neither refusal stored anything.
		assertEquals(0, controller.achievements.age);
		assertFalse(logged("FirebaseAnalytics", "AGE_VERIFIED"));

		key(harness, DELETE);
		// Deleting the 4 and pressing key 2, the digit 3, gives 133.
		key(harness, 2); // 133, the highest age taken
		key(harness, OK);
		assertTrue(harness.runUntil("GAME", 5));
		assertEquals(133, controller.achievements.age);
		// The adult answer sets a to -1 and clears the rating.
		assertEquals(-1, om2.e().g.a);
		assertNull(om2.e().g.maxAdContentRating);
		assertTrue(logged("FirebaseAnalytics", "AGE_VERIFIED {CDT=NO"));
	}
}
