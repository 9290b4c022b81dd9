/*
 * Wraps an AndroidLauncher built by Robolectric. Achievements are seeded through SharedPreferences
 * before a start, and run advances the main looper in fixed 16 ms frames. The touch and key
 * helpers dispatch events to the game view and then run a frame so the game can react. The state
 * is sampled after every frame and kept as a list of changes, which runUntil polls and which the
 * failure messages print.
 */
package com.welvedex.jumpees;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.action.Action;
import app.game.controller.MainController;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Plays the host's part: starts AndroidLauncher, moves the clock frame by frame, and feeds touches and the back key. */
public class Harness {
	/**
	 * Each frame advances both the looper and seconds by this amount, and times passed to run are
	 * rounded to whole frames.
	 */
	public static final int FRAME_MS = 16;

	public final ActivityController<AndroidLauncher> activity;
	public final AndroidLauncher launcher;
	/**
	 * State names in the order they were entered, one entry per change; re-entering a state after
	 * a different one adds it again.
	 */
	public final List<String> states = new ArrayList<>();
	/** Where each change of state is printed, or null. */
	public PrintStream out;
	public float seconds;

	public Harness() {
		this(null);
	}

	public Harness(PrintStream out) {
		this.out = out;
		// setup() takes the activity through create, start and resume, so the game starts here,
		// and stored achievements must already be in place.
		activity = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = activity.get();
	}

	/** The achievements store, where PreferenceStore writes and MainController.init reads. */
	static SharedPreferences achievementsStore() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("JumpeesAchievements", Context.MODE_PRIVATE);
	}

	/** Stores the achievements JSON before a start (an age there skips the age verification). */
	public static void storeAchievements(String json) {
		// commit writes before it returns, so the value is present when the next Harness starts
		// the activity.
		achievementsStore().edit().putString("Achievements", json).commit();
	}

	public static String storedAchievements() {
		return achievementsStore().getString("Achievements", null);
	}

	/** Stores the given achievements, starts, and runs until GAME. */
	public static Harness startInGame(String achievements, float maxTime) {
		storeAchievements(achievements);
		Harness harness = new Harness();
		if (!harness.runUntil("GAME", maxTime)) throw new AssertionError("no GAME but " + harness.states);
		return harness;
	}

	/** Leaves the app, starts it again, and runs until the given state. */
	public Harness restart(String state) {
		// The preferences outlive the old activity, so the new one starts from what was stored,
		// while the new Harness's states list begins empty.
		activity.pause().stop().destroy();
		Harness again = new Harness();
		if (!again.runUntil(state, 8)) throw new AssertionError("no " + state + " but " + again.states);
		return again;
	}

	/** Leaves the app, starts it again, and resumes the saved round, which comes back PAUSED, until GAME. */
	public Harness restartAndResume() {
		Harness again = restart("PAUSED");
		again.tapCenter(again.controller().playButton.path.bounds);
		if (!again.runUntil("GAME", 2)) throw new AssertionError("no GAME but " + again.states);
		return again;
	}

	public MainController controller() {
		// Returns null until the launcher has a gameHelper; state and run allow for this.
		return launcher.gameHelper == null ? null : launcher.gameHelper.controller;
	}

	public String state() {
		MainController controller = controller();
		Action current = controller == null ? null : controller.stateMachine.current;
		return current == null ? null : current.name;
	}

	public View view() {
		return ((c.b.a.m.a.l) b.d.b.a_2.f_2).a;
	}

	/** Runs the main looper for the given time, one frame at a time, noting each change of state. */
	public void run(float time) {
		// At least one frame is run: run(0.05f) rounds 3.125 to 3 frames (48 ms), run(0.1f) gives
		// 6 frames (96 ms) and run(0.2f) gives 13, so seconds can drift from the times asked for.
		for (int frames = Math.max(1, Math.round(time * 1000 / FRAME_MS)); frames > 0; frames--) {
			ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS);
			seconds += FRAME_MS / 1000f;
			String state = state();
			// Null states are skipped and repeats are not stored, so the list holds only changes.
			if (state != null && (states.isEmpty() || !state.equals(states.get(states.size() - 1)))) {
				states.add(state);
				if (out != null) out.printf("%7.2f s  state %s%n", seconds, state);
			}
		}
	}

	/** Runs until the state has the given name, for at most maxTime seconds. */
	public boolean runUntil(String name, float maxTime) {
		// The state is checked before each step, so a state already reached costs no time; each
		// step is six frames, so maxTime 10 simulates about 9.6 s, and the final check covers the
		// state reached by the last step.
		for (float t = 0; t < maxTime; t += 0.1f) {
			if (name.equals(state())) return true;
			run(0.1f);
		}
		return name.equals(state());
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view().dispatchTouchEvent(event);
		// The event goes back to the pool once it has been dispatched, and then a frame runs so
		// the game handles it.
		event.recycle();
		run(FRAME_MS / 1000f);
	}

	/** A tap at screen pixels (origin top left). */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// About 50 ms passes between down and up, on top of the frame that each touch runs.
		run(0.05f);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap at the middle of a rect in screen units (y up from the bottom). */
	public void tapCenter(Rectangle rect) {
		// Rect y counts up from the bottom, so it is subtracted from the view height to give the
		// top-left pixels that tap expects.
		tap(rect.a + rect.c_4 / 2, view().getHeight() - (rect.b + rect.d / 2));
	}

	/** A sprite as the game screen's batch took it: its state at the draw. */
	public static class Drawn {
		/**
		 * Values are copied at the moment of the draw because the same Sprite can be drawn again
		 * with other settings within one frame, as the mist is.
		 */
		public final Sprite sprite;
		public final boolean flipX;
		public final float width, originX, scale, rotation;

		Drawn(Sprite sprite) {
			this.sprite = sprite;
			flipX = sprite.isFlipX();
			width = sprite.getWidth();
			originX = sprite.getOriginX();
			scale = sprite.getScaleX();
			rotation = sprite.getRotation();
		}
	}

	/** Gives the game screen a batch that notes each sprite drawn, from now on, into the list returned. */
	public List<Drawn> recordDraws() {
		List<Drawn> draws = new ArrayList<>();
		// Replaces the renderer's batch, and drawSprite calls super first so drawing still
		// happens; the returned list is live, grows as frames run, and is cleared by the caller.
		launcher.gameHelper.renderer.batch = new c.b.a.o.r.n() {
			@Override
			public void drawSprite(Sprite sprite) {
				super.drawSprite(sprite);
				draws.add(new Drawn(sprite));
			}
		};
		return draws;
	}

	public void back() {
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(FRAME_MS / 1000f);
	}
}
