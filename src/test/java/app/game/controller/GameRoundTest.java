/*
 * Drives whole rounds through Harness: taps are turned from world points into screen points, and
 * the test runs frame by frame, noting each GameController state it passes. The first test walks
 * the first game's tutorial, the loss of the only life and the next round. The second checks what
 * taps pop and score, a timeline goal and the sprites drawn. The third places pieces by hand to
 * set off the contacts that join goos and jetpacks to jumpers and drop tower blocks.
 */
package app.game.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.action.Action;
import app.model.Anchor;
import app.model.ColoredItem;
import app.model.Edge;
import app.model.Joint2;
import app.model.Piece;
import app.model.Pivot;
import c.b.a.p.l;
import com.welvedex.jumpees.Harness;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Json;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays rounds: taps go through PlayfieldUpdater's query, contacts through ChainSpawner. */
@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {
	/**
	 * Holds the names of the states runUntil has seen; tests clear it to look at one stretch of
	 * play.
	 */
	private final List<String> gameStates = new ArrayList<>();

	/** Taps the screen at a world point (10 units over the 320 px width, y up from the bottom). */
	private static void tapWorld(Harness harness, float x, float y) {
		harness.tap(x * 32, 470 - y * 32);
	}

	private static void tap(Harness harness, Piece piece) {
		l position = piece.body.e();
		tapWorld(harness, position.a, position.b);
	}

	/** Runs until the round is in the given state, noting each state it passes. */
	private boolean runUntil(Harness harness, GameController game, Action state, float maxTime) {
		// Stops as soon as the state is reached or maxTime worth of frames has run, and the return
		// value tells which of the two happened.
		for (float t = 0; t < maxTime && game.stateMachine.current != state; t += Harness.FRAME_MS / 1000f) {
			harness.run(Harness.FRAME_MS / 1000f);
			String name = game.stateMachine.current.name;
			// A name is added only when it changes, so a state held for many frames is listed
			// once.
			if (gameStates.isEmpty() || !gameStates.get(gameStates.size() - 1).equals(name)) gameStates.add(name);
		}
		return game.stateMachine.current == state;
	}

	@Test
	public void firstGamePlaysTheTutorialAndARoundEndsWithTheBestScoreStored() {
		// A fixed seed for the jumpee's bounces, so that the tutorial's hand points from the right.
		c.b.a.p.e_2.random.setSeed(1);
		// A high leaderboard minimum keeps the round out of SIGN.
		Harness harness = Harness.startInGame("{\"age\":30,\"minimumPointsToEnterLeaderboard\":100000}", 10);
		GameController game = harness.controller().savedGame;
		List<Harness.Drawn> draws = harness.recordDraws();
		assertTrue(runUntil(harness, game, game.waitingStateDef, 1));
		Piece piece = game.moveState.entities.get(0);
		// This is the jump sound's play count before the tap; the tap must add exactly one play
		// and one point.
		int jumps = game.getAudio().getAssets().jumpSound.getPlayCount();

		tap(harness, piece);
		assertEquals(1, game.pointsState.stats.current);
		assertEquals(jumps + 1, game.getAudio().getAssets().jumpSound.getPlayCount());
		harness.run(0.1f);
		assertSame(game.playingStateDef, game.stateMachine.current);

		// The first game stops the falling piece and the music for the tutorial; a tap beside it costs nothing.
		Music music = game.parentController.player.getMusic();
		assertTrue(music.F());
		assertTrue(runUntil(harness, game, game.tutorialActiveStateDef, 5));
		assertFalse(music.F());
		// A tap at (9.5, 13), away from the piece, leaves the score at 1 and the tutorial still
		// waiting.
		tapWorld(harness, 9.5f, 13);
		assertEquals(1, game.pointsState.stats.current);
		assertSame(game.tutorialActiveStateDef, game.stateMachine.current);
		// Tapping the piece itself ends the tutorial pause, restarts the music and scores.
		tap(harness, piece);
		assertSame(game.playingStateDef, game.stateMachine.current);
		assertTrue(music.F());
		assertTrue(game.pointsState.stats.current > 1);
		// The tutorial comes a second time, as the state list below also shows.
		assertTrue(runUntil(harness, game, game.tutorialActiveStateDef, 5));
		tap(harness, piece);
		int score = game.pointsState.stats.current;

		// No more taps: the piece is lost with the only life.
		assertTrue(runUntil(harness, game, game.waitingToHealHeartStateDef, 30));
		// WAITING_ALL_TO_CLEAR passes within a frame; its onExit stores the achievements.
		assertEquals(Arrays.asList("PLAYING", "TUTORIAL_STARTING", "TUTORIAL_ACTIVE", "PLAYING", "TUTORIAL_STARTING", "TUTORIAL_ACTIVE",
			"PLAYING", "GAME_OVER", "HEART_APPEARING", "HIGH_SCORE_APPEARING", "HIGH_SCORE_UPDATING", "BAND_AID_APPEARING",
			"WAITING_TO_HEAL_HEART"), gameStates);
		String stored = Harness.storedAchievements();
		// The stored JSON is read back into a ProgressController to compare highScore with the
		// last score and the game count with 1.
		ProgressController achievements = new Json().fromJson(ProgressController.class, stored);
		assertEquals(score, achievements.highScore);
		assertEquals(1, achievements.totalGamesPlayed);

		// The pointing hand is mirrored exactly while it leans left; a lost life's icon is dimmed, not shrunk.
		int leftHands = 0, lives = 0;
		for (Harness.Drawn drawn : draws) {
			if (drawn.sprite == game.getPhysicsWorld().hands.hand) {
				assertEquals(drawn.rotation < 0, drawn.flipX);
				if (drawn.rotation < 0) leftHands++;
			} else if (drawn.sprite == game.getPhysicsWorld().menus.healthButton) {
				assertEquals(1, drawn.scale, 0);
				lives++;
			}
		}
		// At least two left-leaning hands and one life icon must have been drawn, so that the
		// loop's checks actually ran.
		assertTrue(leftHands > 1 && lives > 0);

		// The heart leads to the next round, which starts on a tap and has no tutorial.
		tapWorld(harness, game.heartHealPos.a + game.heartHealPos.c_4 / 2, game.heartHealPos.b + game.heartHealPos.d / 2);
		assertTrue(runUntil(harness, game, game.waitingStateDef, 5));
		assertEquals(0, game.pointsState.stats.current);
		tap(harness, game.moveState.entities.get(0));
		// The list is cleared only after the starting tap, so it holds just this round's states;
		// with one game already played, PLAYING leads straight to GAME_OVER.
		gameStates.clear();
		assertTrue(runUntil(harness, game, game.gameOverStateDef, 10));
		assertEquals(Arrays.asList("PLAYING", "GAME_OVER"), gameStates);
	}

	@Test
	public void tapsPopWhatTheyHitOnceAndTheTimelineStartsGoals() {
		// A fixed seed for the spawners' random places, so that no other balloon is in the way.
		c.b.a.p.e_2.random.setSeed(7);
		// Three games are already played, so this round is not a first game.
		Harness harness = Harness.startInGame("{\"age\":30,\"totalGamesPlayed\":3}", 10);
		GameController game = harness.controller().savedGame;
		assertTrue(runUntil(harness, game, game.waitingStateDef, 1));
		tap(harness, game.moveState.entities.get(0));

		// Balloons start below the screen and rise onto the playfield, while the jumpee is kept up;
		// the one farthest from the jumpee's column is followed.
		game.fxState.spawn(0);
		// Spawning may give several balloons; the loop keeps the one whose x is farthest from 5.
		ColoredItem balloon = game.fxState.entities.get(0);
		for (ColoredItem other : game.fxState.entities)
			if (Math.abs(other.state.position.a - 5) > Math.abs(balloon.state.position.a - 5)) balloon = other;
		assertTrue(balloon.state.position.b <= -2);
		// Runs at most 600 frames, until the balloon has a body above 2.5; in the meantime the
		// jumpee is tapped whenever it is coming down below 4, and otherwise a frame runs.
		for (int i = 0; i < 600 && (balloon.body == null || balloon.body.e().b < 2.5f); i++) {
			Piece jumpee = game.moveState.entities.get(0);
			if (jumpee.body.c().b < 0 && jumpee.body.e().b < 4) tap(harness, jumpee);
			else harness.run(Harness.FRAME_MS / 1000f);
		}
		l position = balloon.body.e();
		float x = position.a, y = position.b;
		int score = game.pointsState.stats.current;
		tapWorld(harness, x, y);
		// popped at a height between 2 and 4: 8 points
		assertTrue(balloon.enabled);
		assertEquals(score + 8, game.pointsState.stats.current);
		assertEquals(3, game.fxState.spawnTotal);

		// The popped balloon is still there for a moment; a second tap on it is a miss.
		int misses = game.comboState.idleTicks;
		tapWorld(harness, x, y);
		assertEquals(misses + 1, game.comboState.idleTicks);
		assertEquals(3, game.fxState.spawnTotal);

		// The first goal of the timeline is due at the next jump: it sends the jetpacks.
		game.levelState.slots[0].startTime = game.moveState.dropCount + 1;
		tap(harness, game.moveState.entities.get(0));
		assertEquals(1, game.levelState.offset);
		assertEquals(4, game.hudState.entities.b);

		// A bomb left alone flies up and bursts on its way down.
		game.heartState.spawn(1);
		Edge bomb = game.heartState.entities.get(0);
		for (int i = 0; i < 400 && !bomb.closed; i++)
			harness.run(Harness.FRAME_MS / 1000f);
		assertTrue(bomb.closed && bomb.enabled);

		// Stones of each size turn about their own centres; in play the heart's trails stay hidden.
		List<Harness.Drawn> draws = harness.recordDraws();
		game.musicState.spawn(0);
		harness.run(2);
		List<?> stones = Arrays.asList(game.getPhysicsWorld().stones.stones);
		int drawnStones = 0;
		for (Harness.Drawn drawn : draws) {
			assertNotSame(game.getPhysicsWorld().menus.healthShine, drawn.sprite);
			if (!stones.contains(drawn.sprite)) continue;
			assertEquals(drawn.width / 2, drawn.originX, 1e-5f);
			drawnStones++;
		}
		assertTrue(drawnStones > 0);
	}

	@Test
	public void contactsLinkGooAndJetpackToJumpersAndLandTowerBlocks() {
		Harness harness = Harness.startInGame("{\"age\":30,\"totalGamesPlayed\":3}", 10);
		GameController game = harness.controller().savedGame;
		assertTrue(runUntil(harness, game, game.waitingStateDef, 1));
		Piece piece = game.moveState.entities.get(0);
		tap(harness, piece);

		// A jetpack falling onto the rising jumper takes it along.
		game.hudState.spawn(1);
		Anchor jetpack = game.hudState.entities.get(0);
		l at = piece.body.e();
		jetpack.state.position.set(at.a, at.b + 1.5f);
		jetpack.state.linearVel.set(0, 0);
		harness.run(0.3f);
		// The link is stored both ways: the jetpack's slot holds the jumper's kind, the jumper's
		// backIndex holds the jetpack's kind, and their heights match.
		assertEquals(piece.kind, jetpack.slot);
		assertEquals(jetpack.kind, piece.backIndex);
		assertEquals(jetpack.body.e().b, piece.body.e().b, 1e-4f);

		// A goo touching a second jumper holds on to it by a joint.
		Piece second = game.moveState.spawnBlock(new c.b.a.p.Vector2(3, 8));
		game.vortexState.spawn(0);
		Joint2 goo = (Joint2) game.vortexState.entities.get(0);
		goo.state.position.set(3, 9.2f);
		goo.state.linearVel.set(0, -3);
		harness.run(0.3f);
		assertEquals(second.kind, goo.targetId);
		assertEquals(goo.kind, second.frontIndex);
		assertEquals(1, goo.body.joints.b);
		assertSame(second.body, goo.body.joints.get(0).other);
		// The hypot of the anchor's a and b must be 0.5 + 0.625 = 1.125, within 0.05.
		assertEquals(0.5f + 0.625f, Math.hypot(goo.anchor.a, goo.anchor.b), 0.05f);

		// A tower block running into a third jumper drops and scores.
		Piece third = game.moveState.spawnBlock(new c.b.a.p.Vector2(7, 6));
		game.soundState.spawn(1);
		Pivot block = (Pivot) game.soundState.entities.get(0);
		block.state.position.set(5, 6);
		int score = game.pointsState.stats.current;
		for (int i = 0; i < 20 && !block.enabled; i++)
			harness.run(Harness.FRAME_MS / 1000f);
		assertTrue(block.enabled);
		// After the contact the block's gravity scale is 1 and soundState's remaining is 4.
		assertEquals(1, block.body.jniGetGravityScale(block.body.a), 0);
		assertEquals(4, game.soundState.remaining);
		assertTrue(game.pointsState.stats.current > score);
		// jumpState keeps a record of the contact, which is found by the pair of bodies.
		assertNotNull(game.jumpState.findByBodies(third.body, block.body));

		// Dropping the contact records lets go of the bodies without destroying them.
		game.jumpState.removeAll();
		assertEquals(0, game.jumpState.entities.b);
		assertTrue(third.body.f());
		assertTrue(block.body.f());
	}
}
