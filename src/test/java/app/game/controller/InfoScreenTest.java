/*
 * Pauses the game with the back key, opens the info screen from the pause menu and closes it
 * twice, once with back and once with planetSpinner. It follows two state lists side by side: the
 * main states in harness.states and InfoController's own states, noted frame by frame.
 */
package app.game.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welvedex.jumpees.Harness;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The info screen, opened from the pause menu, through the program's start. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {
	/** Runs frame by frame, noting each state of the info screen. */
	static void run(Harness harness, float time, List<String> infoStates) {
		InfoController info = harness.controller().infoScreen;
		// Steps of one frame each, so a state that lasts only a few frames is still noted.
		for (float t = 0; t < time; t += Harness.FRAME_MS / 1000f) {
			harness.run(Harness.FRAME_MS / 1000f);
			String name = info.stateMachine.current.name;
			if (infoStates.isEmpty() || !name.equals(infoStates.get(infoStates.size() - 1))) infoStates.add(name);
		}
	}

	@Test
	public void infoOpensAndClosesBackToTheMenu() {
		Harness harness = Harness.startInGame("{\"age\":30}", 15);
		MainController main = harness.controller();
		harness.back();
		harness.run(0.5f);
		assertEquals("PAUSED", harness.state());

		List<String> infoStates = new ArrayList<>();
		// Marks where harness.states stands, so since returns only the states added after this
		// point.
		int from = harness.states.size();
		harness.tapCenter(main.infoButton.path.bounds);
		run(harness, 1.5f, infoStates);
		assertEquals(List.of("INFO_PRESSED", "INFO_VISIBLE"), PauseMenuTest.since(harness.states, from));
		assertEquals(List.of("NONE", "INFO_APPEARING", "INFO_VISIBLE"), infoStates);

		// GameScreen passes no appId: the other-game link opens nothing.
		harness.tapCenter(main.infoScreen.progressBar.path.bounds);
		run(harness, 0.5f, infoStates);
		assertEquals("INFO_VISIBLE", main.infoScreen.stateMachine.current.name);
		assertNull(shadowOf(harness.launcher).getNextStartedActivity());

		harness.back();
		run(harness, 1.5f, infoStates);
		assertEquals(List.of("NONE", "INFO_APPEARING", "INFO_VISIBLE", "INFO_DISAPPEARING", "INFO_EXITED"), infoStates);
		// Closing info takes the main state through PAUSING back to PAUSED.
		assertEquals(List.of("INFO_PRESSED", "INFO_VISIBLE", "PAUSING", "PAUSED"), PauseMenuTest.since(harness.states, from));

		// Once more, closed with the close control this time.
		infoStates.clear();
		from = harness.states.size();
		harness.tapCenter(main.infoButton.path.bounds);
		run(harness, 1.5f, infoStates);
		harness.tapCenter(main.planetSpinner.path.bounds);
		run(harness, 1.5f, infoStates);
		// The second opening starts from INFO_EXITED, where the first close left the info state
		// machine, not from NONE.
		assertEquals(List.of("INFO_EXITED", "INFO_APPEARING", "INFO_VISIBLE", "INFO_DISAPPEARING", "INFO_EXITED"), infoStates);
		assertEquals(List.of("INFO_PRESSED", "INFO_VISIBLE", "PAUSING", "PAUSED"), PauseMenuTest.since(harness.states, from));
		// Only one pause press and the two info presses are logged; neither way of closing adds an
		// event.
		assertEquals(List.of("PAUSE_PRESSED", "INFO_PRESSED", "INFO_PRESSED"), PauseMenuTest.pressEvents());
	}
}
