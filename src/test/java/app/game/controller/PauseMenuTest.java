/*
 * Runs a round under Harness and goes through the pause menu. It pauses with planetSpinner and the
 * back key, resumes, turns music and sound off, and rates. The settings are checked again after a
 * new Harness starts, and pressEvents and since read the analytics log and the state list.
 */
package app.game.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.welvedex.jumpees.Harness;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The pause menu through the program's start: pause, resume, the back key, music and sound, rate. */
@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {
	/** The analytics events of presses, in order. */
	static List<String> pressEvents() {
		List<String> events = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
			// The regex keeps only the event name after "Logging event: "; a message without that
			// prefix comes through whole and is dropped unless it ends in _PRESSED.
			String name = item.msg.replaceAll("^Logging event: (\\S+).*", "$1");
			if (name.endsWith("_PRESSED")) events.add(name);
		}
		return events;
	}

	static List<String> since(List<String> states, int from) {
		// Returns a copy, so the result keeps its entries as the harness adds more states.
		return new ArrayList<>(states.subList(from, states.size()));
	}

	@Test
	public void pauseResumeSettingsAndRateLastOverARestart() {
		// A stored age lets the start skip the keypad and reach GAME.
		Harness.storeAchievements("{\"age\":30}");
		Harness harness = new Harness();
		assertTrue(harness.runUntil("GAME", 15));
		MainController main = harness.controller();
		Music music = main.player.getMusic();
		// A running round (its start by a tap on the playfield is another job's): the music plays.
		main.savedGame.stateMachine.switchTo(main.savedGame.playingStateDef);
		harness.run(0.1f);
		assertTrue(music.F());

		Sound click = main.audio.getSoundBank().tapSound;
		int from = harness.states.size();
		harness.tapCenter(main.planetSpinner.path.bounds);
		// Right after the tap, the last click instance is already paused, and so is the music.
		assertTrue(click.getInstance(click.getPlayCount() - 1).paused);
		assertFalse(music.F());
		harness.run(0.5f);
		assertEquals(List.of("PAUSING", "PAUSED"), since(harness.states, from));
		assertEquals(1f, main.fader.value, 0);

		from = harness.states.size();
		harness.tapCenter(main.playButton.path.bounds);
		harness.run(0.6f);
		assertEquals(List.of("RESUMING", "GAME"), since(harness.states, from));
		assertTrue(music.F());

		harness.back();
		harness.run(0.5f);
		assertEquals("PAUSED", harness.state());
		assertFalse(music.F());

		// Each setting flips when its press ends, and is saved.
		harness.tapCenter(main.musicButton.path.bounds);
		// Right after the tap the state is MUSIC_PRESSED and musicOn is still true; it flips only
		// once the 0.5 s press has played out.
		assertEquals("MUSIC_PRESSED", harness.state());
		assertTrue(main.preferences.musicOn);
		harness.run(0.5f);
		assertFalse(main.preferences.musicOn);
		harness.tapCenter(main.soundButton.path.bounds);
		harness.run(0.5f);
		assertFalse(main.preferences.soundOn);

		int clicks = click.getPlayCount();
		harness.tapCenter(main.rateButton.path.bounds);
		harness.run(0.5f);
		assertEquals("sound is off: no click", clicks, click.getPlayCount());
		// The rate press starts an ACTION_VIEW intent for the game's market page.
		Intent intent = shadowOf(harness.launcher).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.game", intent.getDataString());

		harness.tapCenter(main.planetSpinner.path.bounds);
		harness.run(0.6f);
		assertEquals("GAME", harness.state());
		assertFalse("music is off", music.F());
		assertEquals(List.of("PAUSE_PRESSED", "RESUME_PRESSED", "PAUSE_PRESSED", "MUSIC_PRESSED", "SOUND_PRESSED", "RATE_PRESSED", "RESUME_PRESSED"),
				pressEvents());

		// A new Harness reads both settings back as off.
		Harness restarted = new Harness();
		assertTrue(restarted.runUntil("GAME", 15));
		assertFalse(restarted.controller().preferences.musicOn);
		assertFalse(restarted.controller().preferences.soundOn);
		// The first back press in GAME pauses; the second, in PAUSED, ends the activity.
		restarted.back();
		restarted.run(0.5f);
		assertEquals("PAUSED", restarted.state());
		restarted.back();
		restarted.run(0.1f);
		assertTrue("back in PAUSED leaves the app", restarted.launcher.isFinishing());
	}
}
