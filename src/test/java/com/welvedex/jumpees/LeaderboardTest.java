/*
 * Covers sending a signed high score to the in-memory Firestore and reading it back as a
 * leaderboard row, the minimum score for entry, and failures with the launcher's firestore set to
 * null. Rounds are ended by setting state-machine fields directly. Touches are aimed by flipping
 * bounds against a fixed screen height. Results are checked through the controllers' states, the
 * rows, the achievements and the FirebaseAnalytics log.
 */
package com.welvedex.jumpees;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import app.game.controller.GameController;
import app.game.controller.LeaderboardController;
import app.game.controller.MainController;
import app.game.controller.SignatureController;
import c.b.a.p.j;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirestoreMultiDbComponent;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

/** The leaderboard opened from the pause menu, and a high score signed into it. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
	/**
	 * Touches take pixels from the top while bounds count from the bottom, so this must match the
	 * view's height for the strokes to land inside the frame.
	 */
	private static final float SCREEN_HEIGHT = 470;

	/** The in-memory Firestore lives as long as the process: each test starts with an empty one. */
	@Before
	public void emptyFirestore() {
		FirebaseApp.getInstance().componentRuntime.get(FirestoreMultiDbComponent.class).a.clear();
	}

	@Test
	public void signedHighScoreAppearsInNextLeaderboard() throws Exception {
		Harness h = Harness.startInGame("{\"age\":30}", 20);
		MainController mc = h.controller();
		// The round ends with 500 points: it plays, and then has no lives left.
		GameController round = mc.savedGame;
		// Switching to PLAYING with no drops left ends the round; with only an age stored, 500
		// points is enough to reach SIGN.
		round.stateMachine.switchTo(round.playingStateDef);
		round.pointsState.stats.current = 500;
		round.moveState.dropsLeft = 0;
		assertTrue(h.runUntil("SIGN", 40));

		SignatureController pad = mc.signScreen;
		waitFor(h, pad.stateMachine, pad.stateSigning);
		j frame = pad.signatureFrame.bounds;
		// The stroke runs along the frame's vertical middle.
		float y = SCREEN_HEIGHT - (frame.b + frame.d / 2);
		h.touch(MotionEvent.ACTION_DOWN, frame.a + 10, y);
		for (int i = 1; i <= 8; i++) {
			// x steps 20 pixels at a time from frame.a + 30 to frame.a + 170, and odd steps move
			// 12 pixels down, making a zigzag; each touch runs one frame.
			h.touch(MotionEvent.ACTION_MOVE, frame.a + 10 + i * 20, y + (i % 2) * 12);
		}
		h.touch(MotionEvent.ACTION_UP, frame.a + 170, y);
		// The stroke must have reached the pad's pixmap before OK is pressed.
		assertTrue(inked(pad.pixmap) > 0);
		h.tapCenter(pad.okButton.path.bounds);
		assertTrue(h.runUntil("GAME", 5));
		// The sent event carries the round's points.
		assertTrue(logged("SIGNATURE_SENT {POINTS=500}"));
		assertSame(pad.DONE_STATE, pad.stateMachine.current);

		LeaderboardController board = openLeaderboard(h);
		assertSame(board.visibleState, board.stateMachine.current);
		assertEquals(1, board.rowData.b);
		Map<String, Object> row = board.rowData.get(0);
		// Points come back as a Long although they were sent as an int, and placement is an
		// Integer counted from 1.
		assertEquals(500L, row.get("points"));
		assertEquals(1, row.get("placement"));
		// The row's texture holds the same pixels as the pad's signature, so the signature
		// survived being sent as PNG and decoded.
		assertArrayEquals(pad.signature.getPixels(), ((Texture) row.get("signatureTexture")).getPixels());

		h.back();
		assertTrue(h.runUntil("PAUSED", 5));
		assertSame(board.exitedState, board.stateMachine.current);
		// Leaving releases the row's signature texture.
		java.lang.reflect.Field pixels = Texture.class.getDeclaredField("pixels");
		pixels.setAccessible(true);
		// Read by reflection because the field is private.
		assertNull(pixels.get(row.get("signatureTexture")));
	}

	@Test
	public void minimumToEnterIsTheTenthRowsPoints() {
		Harness h = Harness.startInGame("{\"age\":30,\"minimumPointsToEnterLeaderboard\":250}", 20);
		MainController mc = h.controller();
		// Nine entries, 100 to 900, are fed straight to the launcher as Firestore data, and a
		// short run lets them through.
		for (int points = 100; points <= 900; points += 100) {
			h.launcher.onData(entry(points));
		}
		h.run(0.1f);

		// Nine rows leave the minimum as it was.
		LeaderboardController board = openLeaderboard(h);
		assertEquals(9, board.rowData.b);
		// Rows are ordered by points, highest first, with placement counted from 1.
		assertEquals(900L, board.rowData.get(0).get("points"));
		assertEquals(9, board.rowData.get(8).get("placement"));
		// With fewer than ten rows, the stored 250 stays.
		assertEquals(250, mc.achievements.minimumPointsToEnterLeaderboard);
		h.back();
		assertTrue(h.runUntil("PAUSED", 5));

		// With ten, the tenth row's points are the minimum.
		h.launcher.onData(entry(1000));
		h.run(0.1f);
		board = openLeaderboard(h);
		assertEquals(10, board.rowData.b);
		// There are now ten rows, 1000 down to 100, and the tenth row's 100 replaces 250 even
		// though it is lower.
		assertEquals(100, mc.achievements.minimumPointsToEnterLeaderboard);
		h.back();
		assertTrue(h.runUntil("PAUSED", 5));

		// A query that fails closes the leaderboard, and the menu comes back.
		h.launcher.firestore = null;
		int seen = h.states.size();
		h.tapCenter(mc.leaderboardButton.path.bounds);
		assertTrue(h.runUntil("PAUSED", 5));
		assertTrue(h.states.subList(seen, h.states.size()).contains("LEADERBOARD_PRESSED"));
		assertSame(board.exitedState, board.stateMachine.current);
		// The rows are dropped on that failure.
		assertNull(board.rowData);
	}

	@Test
	public void failedSendHidesThePad() {
		Harness h = Harness.startInGame("{\"age\":30}", 20);
		MainController mc = h.controller();
		GameController round = mc.savedGame;
		round.pointsState.stats.current = 700;
		// Goes straight to signing with 700 points, skipping the round's end.
		round.stateMachine.switchTo(round.highScoreSigningStateDef);
		assertTrue(h.runUntil("SIGN", 2));
		SignatureController pad = mc.signScreen;
		waitFor(h, pad.stateMachine, pad.stateSigning);
		// A tap in the middle of the frame gives the pad a mark before OK is pressed.
		h.tapCenter(pad.signatureFrame.bounds);

		// firestore is cleared only after signing, so the failure falls on the send.
		h.launcher.firestore = null;
		h.tapCenter(pad.okButton.path.bounds);
		assertTrue(h.runUntil("GAME", 3));
		// The pad still finishes and the game returns to GAME, and no SIGNATURE_SENT is logged.
		assertSame(pad.DONE_STATE, pad.stateMachine.current);
		assertFalse(logged("SIGNATURE_SENT"));
	}

	/** Pauses if needed, taps the leaderboard button and waits for the rows. */
	private static LeaderboardController openLeaderboard(Harness h) {
		MainController mc = h.controller();
		if (!"PAUSED".equals(h.state())) {
			h.back();
			assertTrue(h.runUntil("PAUSED", 5));
		}
		// Half a second of frames runs after pausing, before the button is tapped.
		h.run(0.5f);
		h.tapCenter(mc.leaderboardButton.path.bounds);
		LeaderboardController board = mc.leaderboardScreen;
		waitFor(h, board.stateMachine, board.visibleState);
		return board;
	}

	private static void waitFor(Harness h, app.action.ActionRunner machine, app.action.Action state) {
		// At most 50 steps of 0.1 s, about 4.8 s of game time; assertSame then reports the state
		// actually reached.
		for (int i = 0; i < 50 && machine.current != state; i++) {
			h.run(0.1f);
		}
		assertSame(state, machine.current);
	}

	private static int inked(Pixmap pixmap) {
		int count = 0;
		for (int x = 0; x < pixmap.getWidth(); x++) {
			for (int y = 0; y < pixmap.getHeight(); y++) {
				// Counts pixels whose lowest byte, the alpha of an RGBA8888 value, is non-zero, so
				// any stroke that reached the pixmap counts.
				if ((pixmap.getPixel(x, y) & 0xff) != 0) count++;
			}
		}
		return count;
	}

	private static boolean logged(String event) {
		for (LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
			// A substring match over every analytics line of the test, so a prefix such as
			// SIGNATURE_SENT matches any points.
			if (item.msg.contains(event)) return true;
		}
		return false;
	}

	/** A leaderboard entry as the sign pad sends it: points and a PNG signature. */
	private static Map<String, Object> entry(int points) {
		Pixmap signature = new Pixmap(8, 2, Pixmap.Format.RGBA8888);
		signature.setColor(1, 1, 1, 1);
		// The circle's centre x is points / 100, so each entry's signature differs; 300 puts it at
		// x 3.
		signature.fillCircle(points / 100, 1, 1);
		Map<String, Object> data = new HashMap<String, Object>();
		// Points go in as an int and the signature as PNG bytes, which are the fields given to
		// onData.
		data.put("points", points);
		data.put("signature", PixmapIO.encodePNG(signature));
		return data;
	}
}
