/*
 * Drives one round of the game through a chain of Action states held by an ActionRunner, from
 * waiting for the blocks to settle, through play and an optional first-game tutorial, to game
 * over, score recording, an in-app review prompt, planet unlocking or switching, and the heart
 * heal animation that loops back to waiting. The controllers list holds the child controllers, and
 * its order sets the order in which they are initialised, updated and reset. Each frame, update()
 * advances the round clocks, steps the state machine, updates the children unless the tutorial is
 * showing, and runs the Meter and Tween animations whenever the state is not PLAYING. The states
 * share the animation fields and the parent controller's achievements, analytics, audio and
 * storage. init() must run before update(); it reuses any child controllers already set on the
 * fields and picks the starting state from whether a round was already in progress.
 */
package app.game.controller;

import android.content.ComponentName;
import android.content.Context;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Shape2D;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import app.action.Action;
import app.action.ActionRunner;
import com.game.core.anim.Curves;
import app.anim.Meter;
import app.anim.Tween;
import app.controller.Controller;
import app.ui.Carousel;
import app.android.ReviewRequestListener;
import app.android.Viewport;
import game.resources.GameAssets;
import app.model.BodyState;
import app.model.PhysicsObject;
import app.model.TextScroller;
import com.welvedex.jumpees.AndroidLauncher;

import java.util.Calendar;
import java.util.concurrent.Executor;

/** Runs a single round of the game: a state machine covering the start, play, tutorial, game over,
 * high score and planet unlocking phases, plus the child controllers that make up the playfield. */

@SuppressWarnings("rawtypes")
public class GameController extends Controller<MainController> {

	// constants

	private static final float PLAY_WARMUP_TIME = .5f, WIN_LEADBOARD_TIME = 15, PLAY_OVER_TIME = .25f, HEART_FADE_TIME = .7f;

	/**
	 * The heart's move starts at HEART_ANIM_OFFSET = 2.5 - 1 = 1.5 s into the band aid state and
	 * ends at 2.5 s, just before that state's 2.6 s duration runs out.
	 */
	private static final float HEART_ANIM_DURATION = 2.5f, HEART_ANIM_OFFSET = HEART_ANIM_DURATION - 1;

	/**
	 * Degrees added to every orbit angle per unit of elapsedTime, so after 10 s of elapsedTime the
	 * planets have turned 30 degrees.
	 */
	private static final float ROTATE_SPEED = 3;

	/**
	 * PLANET_ANIM_TIME is both the duration of the planet changing state and the time the selector
	 * speed takes to ramp from 0 to 1. WOBBLE_HANGTIME is how long each hint bubble wobble lasts
	 * after it arrives.
	 */
	private static final float PLANET_ANIM_TIME = .65f, WOBBLE_HANGTIME = .3f;

	// fields

	public float gameTime;
	/** indicates whether the game is over by a losing condition. */
	public boolean gameOver, leaderboardSkipped;

	// child controllers

	public PhysicsWorld gameState;
	/**
	 * The child controllers, like gameTime and gameOver, are not transient, so they are kept when
	 * the controller is serialized; init() creates only those that are still null.
	 */
	public TrailController planetState;
	public PlanetSelector planetRotation;
	public PlayfieldUpdater comboState;
	public ChainSpawner jumpState;
	public BlockStackController moveState;
	public RewardParticleSpawner pointsState;
	public StarSpawner dialogState;
	public GemSpawner gemState;
	public BlockSpawner fxState;
	public BubbleSpawner heartState;
	public CircleBodySpawner tutorialState;
	public TowerMode soundState;
	public ShapeSpawner musicState;
	public DropMode bigFallState;
	public BodySpawner vortexState;
	public BallSpawner hudState;
	public RopeSpawner timerState;
	public SlotLayout levelState;

	// animations

	public transient Meter introAnim, heartAnim;

	public transient Tween heartFlash;
	public transient Rectangle heartStartPos, heartCenter, heartEndPos, heartHealPos; // meter positions

	/**
	 * One clickable Carousel per planet, seven in all because init() builds one for each entry of
	 * its diameters table; update() places them around the vortex.
	 */
	public transient Carousel[] planetOrbits;
	/**
	 * vortexRadii is the centre of the planet ring (5, 8.5) and vortexOrbitRadii holds the
	 * horizontal and vertical orbit radii used for every planet.
	 */
	public transient Vector2 vortexRadii, vortexOrbitRadii;
	public transient Meter vortexAnim, planetMarker, vortexRing;
	public transient Vector2 planetBounds;

	public transient Rectangle bubbleOffset, bubbleTopPos, bubbleBottomPos, speechTwoPos, bubbleStartPos;
	public transient Meter bubbleAnim, speechAnim, speechAnimTwo;

	/** controls the state of execution. */
	public transient ActionRunner stateMachine;

	/** contains a list of references to controller objects. */
	public transient Array<Controller> controllers;

	/** counter showing the high score. */
	public transient TextScroller worldTimer;

	/**
	 * Time that drives the orbit rotation; it stops growing while the tutorial is on screen, so
	 * the planets freeze along with everything else.
	 */
	public float elapsedTime = 0;

	/** idle state, resets the round and waits to start. */
	public final transient Action idleStateDef = new Action("NONE") {

		// The round is reset when leaving idle, so the waiting state always starts from cleared
		// child controllers.
		@Override public void onExit() {
			GameController.this.reset();
		}

		// Idle lasts a single step: the first act() moves straight to waiting, which runs the
		// reset above through onExit.
		@Override public void act (float delta) {
			stateMachine.switchTo(waitingStateDef);
		}
	};

	/** waiting state, controller waits for blocks to settle in their initial positions. */
	public final transient Action waitingStateDef = new Action("WAITING_TO_START") {

		// Hides the intro, heart, flash and vortex visuals and puts the heart back at its start
		// position, so a new round never shows leftovers from the last game over.
		@Override public void onEnter () {
			introAnim.alpha.set(0);

			heartAnim.alpha.set(0);
			heartAnim.path.set(heartStartPos);
			heartAnim.rotation.set(0);

			heartFlash.set(0);
			vortexAnim.alpha.set(0);

			Carousel launchButton = parentController.launchButton;
			ProgressController achievements = parentController.achievements;

			// periodically points at the launch button while no reward has been taken yet
			boolean showHints = launchButton != null && launchButton.isEnabled()
				&& achievements.totalGamesPlayed >= 10 && achievements.totalGamesPlayed % 5 == 0
				&& achievements.totalRewards == 0;

			// The hint shows only when the launch button exists and is enabled, at least 10 games
			// have been played, the count is a multiple of 5 and no reward has ever been taken;
			// for example 15 games with 0 rewards shows it, while 16 games or 5 games do not.
			if (showHints) {
				bubbleAnim.alpha.set(1);

				Viewport viewport = getCamera();
				float iconSize = viewport.screenRect.c_4 * 0.17f;

				Rectangle skyBounds = viewport.skyRect;
				// The bubble targets the point offset by the sky rectangle's third and fourth
				// values from its origin, sized at 17 percent of the screen value, and slides in
				// from a copy of that rectangle moved to x = -iconSize over 0.5 s.
				Rectangle enterPos = Rectangle.tmp.set(skyBounds.a + skyBounds.c_4, skyBounds.b + skyBounds.d, iconSize, iconSize);
				Rectangle startPos = Rectangle.tmp2.set(enterPos).setX(-iconSize);
				float startTime = stateMachine.time;
				float enterTime = startTime + 0.5f;

				bubbleAnim.path.animate(startPos, enterPos, startTime, enterTime, Curves.STANDARD, 1f, false);

				bubbleAnim.rotation.set(0.01f);
				bubbleAnim.rotation.wobble(0.01f, 10, enterTime, enterTime + WOBBLE_HANGTIME, -1, true);

				// The launch button hint is drawn at scale 3, while showBubble() uses scale 1 for
				// the piece hint.
				bubbleAnim.scale.set(3);
			}
		}

		@Override public void act (float delta) {
			// The round starts only when every block is asleep. The GAME_STARTED event is sent
			// once, on that same step, just before the switch to playing.
			if (moveState.allBlocksSleeping()) {
				AnalyticsController analytics = parentController.analytics;
				// The calendar is created on first use and kept, then read for the hour of day.
				if (analytics.calendar == null)
					analytics.calendar = Calendar.getInstance();

				analytics.eventParams.g("HOUR", Integer.toString(analytics.calendar.get(Calendar.HOUR_OF_DAY)));
				analytics.eventParams.g("LIVES", analytics.parentController.savedGame.moveState.dropsLeft);
				analytics.eventParams.g("PLANET", analytics.getCurrentPlanetName());
				analytics.sendEvent("GAME_STARTED");

				stateMachine.switchTo(playingStateDef);
			}
		}

		// Leaving the waiting state always hides the hint bubble, whether or not it was shown.
		@Override public void onExit () {
			MusicController player = parentController.player;
			Music music = player.getMusic();
			if (music != null && player.isMusicOn())
				music.D();
			hideBubble();
		}
	};

	/** playing state, input is enabled. */
	public final transient Action playingStateDef = new Action("PLAYING") {

		@Override public void act (float delta) {
			ActionRunner stateMachine = GameController.this.stateMachine;

			// Running out of drops ends the round. This check comes before the tutorial test, so a
			// round with no drops left never enters the tutorial.
			if (moveState.dropsLeft <= 0) {
				stateMachine.switchTo(GameController.this.gameOverStateDef);
				return;
			}

			// the tutorial only starts during the very first game
			if (parentController.achievements.totalGamesPlayed != 0)
				return;

			// The tutorial is tried only for the first two drops; dropCount 0 passes this check
			// but fails both move tests below.
			int dropCount = moveState.dropCount;
			if (dropCount > 2)
				return;

			PhysicsObject piece = moveState.entities.get(0);
			Body body = piece.body;
			// Values come from the live physics body when the piece has one, otherwise from its
			// stored BodyState, so this also works before bodies are created.
			float velocityY = (body != null ? body.c() : piece.state.linearVel).b;
			float positionY = (body != null ? body.e() : piece.state.position).b;

			// The tutorial triggers on drop 1 or 2 when the first piece's velocityY is negative
			// and its positionY is below 4.5, that is, when it is falling under that height.
			boolean isFirstMove = dropCount == 1 && velocityY < 0 && positionY < 4.5f;
			boolean isSecondMove = dropCount == 2 && velocityY < 0 && positionY < 4.5f;

			// force change over to tutorial
			if (isFirstMove || isSecondMove)
				stateMachine.switchTo(tutorialStartingStateDef);
		}
	};

	/** tutorial starting, the hint bubble and speech dialogs slide in. */
	public final transient Action tutorialStartingStateDef = new Action("TUTORIAL_STARTING") {

		@Override public float getDuration () {
			// The first tutorial entry lasts 1.4 s so the bubble, delayed by 0.9 s, has time to
			// arrive; the second uses the 0.5 s warm up.
			return moveState.dropCount == 1 ? 1.4f : PLAY_WARMUP_TIME;
		}

		@Override public Action getNext () {
			return tutorialActiveStateDef;
		}

		@Override public void onEnter () {
			parentController.player.playMusic();

			// The bubble waits 0.9 s on the first drop, so it appears after 0.9 s and finishes at
			// 1.4 s, matching the state's duration.
			float bubbleDelay = moveState.dropCount == 1 ? 0.9f : 0f;
			showBubble(bubbleDelay, true);

			float startTime = stateMachine.time;
			speechAnim.alpha.set(1);
			// The first speech dialog drops to the bottom position over 0.5 s, and the second
			// follows 0.2 s later over the same length of time.
			speechAnim.path.moveTo(bubbleBottomPos, startTime, startTime + PLAY_WARMUP_TIME, Curves.STANDARD);

			speechAnimTwo.alpha.set(1);
			speechAnimTwo.path.moveTo(bubbleStartPos, startTime + 0.2f, startTime + 0.7f, Curves.STANDARD);
		}
	};


	/** tutorial active, waiting for user to continue or proceed. */
	public final transient Action tutorialActiveStateDef = new Action("TUTORIAL_ACTIVE") {

		// This state overrides neither duration nor getNext, so it is left only when something
		// else switches the state machine. On exit the hint bubble is hidden.
		@Override public void onExit () {
			MusicController player = parentController.player;
			Music music = player.getMusic();
			if (music != null && player.isMusicOn())
				music.D();
			hideBubble();
		}
	};


	/** game over. */
	public final transient Action gameOverStateDef = new Action("GAME_OVER") {

		@Override public float getDuration () {
			return PLAY_OVER_TIME;
		}

		@Override public Action getNext () {
			return heartAppearingStateDef;
		}

		// Sets gameOver, which init() reads to resume a saved game in the clearing state. The
		// scratch sound goes through the music side's loaded asset when music is on, otherwise
		// through the sound controller when sound is on, so at most one path runs.
		@Override public void onEnter () {
			GameController g = GameController.this;

			g.gameOver = true;

			MainController p = g.parentController;
			MusicController m = p.player;

			SoundController audio = p.audio;
			if (m.isMusicOn()) {
				Sound s = m.parentController.loadTracker.assets.sounds.vinylScratchSound;
				if (s != null && m.isMusicOn()) {
					s.D();
				}
			} else if (audio.isSoundOn()) {
				audio.playSound(audio.getSoundBank().vinylScratchSound);
			}
		}

		@Override
		public void onExit() {
			// Runs once the 0.25 s game over state ends and sends a single GAME_OVER event with
			// the round's totals taken from the saved game controller.
			MusicController player = parentController.player;
			Music music = player.getMusic();
			if (music != null && player.isMusicOn())
				music.n();

			AnalyticsController a = parentController.analytics;
			GameController g = a.parentController.savedGame;

			c.b.a.t.b_2<String, Object> p = a.eventParams;
			p.g("TIME", g.gameTime);
			p.g("POINTS", g.pointsState.stats.current);
			p.g("MOVES", g.moveState.dropCount);

			p.g("TOUCHES", g.comboState.tick);
			p.g("TOUCHES_MISSED", g.comboState.idleTicks);

			// The interval is sent only when at least one touch was counted, which avoids a
			// division by zero; for example 60 s of gameTime with 30 touches gives 2.0.
			if (g.comboState.tick > 0)
				p.g("TOUCHES_INTERVAL", g.gameTime / g.comboState.tick);

			p.g("LEVEL_INDEX", Integer.toString(g.levelState.variant));
			p.g("SUBLEVEL_INDEX", Integer.toString(g.levelState.offset));

			p.g("JUMP_POINTS", g.pointsState.kindTotal0);
			p.g("BREAK_POP_POINTS", g.pointsState.kindTotal1);
			p.g("NDE_POINTS", g.pointsState.kindTotal2);

			p.g("CONTACT_POINTS", g.pointsState.kindTotal3);
			p.g("NEW_JUMPEE_POINTS", g.pointsState.kindTotal4);
			p.g("LEVEL_DONE_POINTS", g.pointsState.kindTotal5);
			p.g("GEM_POINTS", g.pointsState.kindTotal6);
			p.g("NEGATIVE_POINTS", g.pointsState.kindTotal7);

			p.g("BIG_FALLS_COUNT", g.moveState.lostCount);
			// The three combo counters are added together into one COMBOS_COUNT value.
			p.g("COMBOS_COUNT", g.comboState.combo2Count + g.comboState.combo3Count + g.comboState.combo4Count);
			p.g("NDE_COUNT", g.moveState.wobbleCount);

			p.g("GEMS_GIVEN", g.gemState.spawnCount);
			p.g("GEMS_COLLECTED", g.gemState.leafCount);

			p.g("PLANET", a.getCurrentPlanetName());
			p.g("MUSIC", a.parentController.player.isMusicOn() ? "ON" : "OFF");
			p.g("SOUND", a.parentController.audio.isSoundOn() ? "ON" : "OFF");

			a.sendEvent("GAME_OVER");
			a.sendFrameRate();
		}
	};

	/** game over state, heart reappears */
	public final transient Action heartAppearingStateDef = new Action("HEART_APPEARING") {

		@Override public float getDuration () {
			return 0.75f;
		}

		@Override public Action getNext () {
			return waitingAllToClearStateDef;
		}

		// The intro fades in over this state's 0.75 s. Both speech dialogs bounce up to their top
		// positions over 0.3 s, the second starting 0.1 s later.
		@Override public void onEnter () {
			introAnim.alpha.tweenTo(1, this, Interpolation.k);

			float startTime = stateMachine.time;
			speechAnim.path.moveTo(bubbleTopPos, startTime, startTime + 0.3f, Curves.BOUNCE);
			speechAnimTwo.path.moveTo(speechTwoPos, startTime + 0.1f, startTime + 0.4f, Curves.BOUNCE);
		}

		// The dialogs are snapped to their end positions and hidden, so they stay out of sight
		// even if the moves were cut short.
		@Override public void onExit () {
			speechAnim.path.set(bubbleTopPos);
			speechAnimTwo.path.set(speechTwoPos);
			speechAnim.alpha.set(0);
			speechAnimTwo.alpha.set(0);
		}
	};

	/** game over state, waits for all entities to clear and records the round */
	public final transient Action waitingAllToClearStateDef = new Action("WAITING_ALL_TO_CLEAR") {

		@Override public float getDuration () {
			return WIN_LEADBOARD_TIME;
		}

		// Forces the intro fully visible in case the fade from the previous state did not finish.
		@Override public void onEnter () {
			introAnim.alpha.set(1);
		}

		@Override public void act (float delta) {
			// The clearing phase ends after 15 s, or sooner once no entities remain in any
			// EntityManager and the points counter has settled.
			if (elapsed > WIN_LEADBOARD_TIME || (getJumpeeCount() <= 0 && pointsState.stats.isSettled())) {

				// clear all screen objects
				for (int i = 0, n = controllers.b; i < n; i++) {
					Controller c = controllers.get(i);
					if (c instanceof EntityManager) ((EntityManager)c).removeAll();
				}

				TextScroller stats = pointsState.stats;
				// Snaps the points counter to its current value and clears its scroll progress, so
				// nothing keeps counting once the entities are removed.
				stats.pending = stats.target = stats.current;
				stats.progress = 0;
				stats.changeStart = 0;
				stats.lastTime = 0;

				stateMachine.switchTo(highScoreAppearingStateDef);
			}
		}

		@Override
		public void onExit() {
			// The displayed best score is raised to this round's score when the score exceeds it.
			int score = pointsState.stats.current;
			if (score > worldTimer.current)
				worldTimer.current = score;

			ProgressController b = parentController.achievements;
			GameController g = b.parentController.savedGame;

			// The session and lifetime totals are updated together, and achievements are saved
			// once at the end of this method.
			b.sessionGamesPlayed++;
			b.totalGamesPlayed++;
			b.sessionGamesTime += g.gameTime;
			b.totalGamesTime += g.gameTime;
			b.sessionMoves += g.moveState.dropCount;
			b.totalMoves += g.moveState.dropCount;
			b.sessionPoints += g.pointsState.stats.current;
			b.totalPoints += g.pointsState.stats.current;

			// update high score
			b.isHighScoreBeaten = g.pointsState.stats.current > b.highScore;
			if (b.isHighScoreBeaten)
				b.highScore = g.pointsState.stats.current;

			// update max moves
			if (g.moveState.dropCount > b.maxMoves)
				b.maxMoves = g.moveState.dropCount;

			// count the planets whose unlock time has been reached
			int t = 0;
			// t stops at the first planet whose unlock time, in minutes times 60, is above the
			// total play time. For example, with unlock minutes {0, 5, 15} and 400 s played, t = 0
			// and t = 1 pass (400 >= 0 and 400 >= 300) but 400 < 900 stops at t = 2, so 2 planets
			// are unlocked.
			for (int n = b.unlockPlanetMinutes.length; t < n; t++) {
				if (b.totalGamesTime < b.unlockPlanetMinutes[t] * 60)
					break;
			}
			b.unlockedPlanetsCount = t;

			MainController p = parentController;
			PreferenceStore c  = p.storage;
			c.saveAchievements();
		}
	};

	/** game over, high scored updates */
	public final transient Action highScoreAppearingStateDef = new Action("HIGH_SCORE_APPEARING") {

		@Override public float getDuration () {
			return 0.5f;
		}

		@Override public Action getNext () {
			return highScoreUpdatingStateDef;
		}

		@Override public void onEnter () {
			// The high score flash rises to 1 over this state's 0.5 s.
			heartFlash.tweenTo(1, this, Interpolation.j);
		}
	};

	/** game over, high scored updates */
	public final transient Action highScoreUpdatingStateDef = new Action("HIGH_SCORE_UPDATING") {

		@Override public void onEnter () {
			// Pins the flash at 1 in case the tween did not reach it.
			heartFlash.set(1);
		}

		// The best score counter is advanced on the state machine clock until it settles. Only
		// then does the round branch: to the sign state when the score qualifies for the
		// leaderboard, otherwise straight to the band aid animation.
		@Override public void act (float delta) {
			if (!worldTimer.isSettled()) {
				worldTimer.advance(stateMachine.time);
			} else if (isEligibleForLeaderboard())
				stateMachine.switchTo(highScoreSigningStateDef);
            else
                stateMachine.switchTo(bandAidAppearingStateDef);
		}

        @Override
        public void onExit() {
            ConfigHolder creditsScreen = parentController.creditsScreen;
            ProgressController a = creditsScreen.parentController.achievements;

            boolean arePlayServicesAvailable = creditsScreen.config != null;
            // The review prompt needs a non-null config, a beaten high score of at least 250, and
            // a last asked marker that differs from "1.3"; for example, beating 280 with 300 asks
            // once, and the stored marker stops later asks.
            boolean isTimeForRating = arePlayServicesAvailable
                    && a.isHighScoreBeaten && a.highScore >= 250 && !"1.3".equalsIgnoreCase(a.lastAskedForRatingGameVersion);

            // ask for an in-app review
            if (isTimeForRating) {

                if (creditsScreen.config != null) {

                    AndroidLauncher androidLauncher = (AndroidLauncher) creditsScreen.config;

                    // Builds a review request through the library classes and attaches
                    // ReviewRequestListener to it. Any exception is swallowed, so a failed request
                    // never breaks the state change.
                    try {
                        b.d.b.a_2.i0(androidLauncher.getPackageManager(),
                                new ComponentName(androidLauncher.getPackageName(),
                                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);

                        // define context
                        Context localContext = androidLauncher.getApplicationContext();
                        // Falls back to the launcher itself when no application context is
                        // available.
                        if (localContext == null) localContext = androidLauncher;

                        // create manager
                        c.c.b.b.a.e.c_2 manager = new c.c.b.b.a.e.c_2(new c.c.b.b.a.e.g(localContext));

                        // creates the request
                        c.c.b.b.a.e.g service = manager.a;
                        c.c.b.b.a.e.g.c_4.b(4, "requestInAppReview (%s)", new Object[]{service.b});
                        c.c.b.b.a.g.n source = new c.c.b.b.a.g.n<>();
                        service.a.a(new c.c.b.b.a.e.e_2(service, source, source));
                        c.c.b.b.a.g.r request = source.a;

                        // sets a listener
                        ReviewRequestListener listener = new ReviewRequestListener(androidLauncher, manager);
                        Executor executor = c.c.b.b.a.g.e_2.a;
                        request.b.a(new c.c.b.b.a.g.g<>(executor, listener));
                        request.c();
                    } catch (Exception e) {
                        // ignored
                    }

                    // The marker, the save and the ASKED_FOR_RATING event happen even when the
                    // request above threw, so the player is asked at most once for this marker.
                    MainController p = creditsScreen.parentController;
                    p.achievements.lastAskedForRatingGameVersion = "1.3";
                    p.storage.saveAchievements();
                    p.analytics.sendEvent("ASKED_FOR_RATING");
                }
            }
        }
	};

    /** game over, score qualifies for the leaderboard */
    public final transient Action highScoreSigningStateDef = new Action("SIGN") {

        // No duration is overridden here; the state only names the band aid animation as what
        // comes next.
        @Override public Action getNext() {
            return bandAidAppearingStateDef;
        }

    };


	/** hearts heals animation */
	public final transient Action bandAidAppearingStateDef = new Action("BAND_AID_APPEARING") {

		@Override public float getDuration () {
			return 2.6f;
		}

		@Override public Action getNext () {

			ProgressController a = parentController.achievements;
			// A gap between the previous and current unlock counts means a new planet was earned
			// this round, which sends the flow through planet unlocking before the heart heals.
			boolean planetsChanged = a.previousUnlockedPlanetsCount != a.unlockedPlanetsCount;
			return planetsChanged ? planetUnlockingStateDef : waitingToHealHeartStateDef;
		}

		@Override public void onEnter () {
			heartAnim.alpha.set(1);
			// The heart fades in and moves to the centre between 1.5 s and 2.5 s into the state,
			// measured from its startTime.
			heartAnim.path.moveTo(heartCenter, startTime + HEART_ANIM_OFFSET, startTime + HEART_ANIM_DURATION, Interpolation.j);

			// When the vortex is to be seen, it fades in between 2.0 s and 2.25 s.
			if (parentController.achievements.isVortexToBeSeen())
				vortexAnim.alpha.tweenTo(1, startTime + 2f, startTime + 2.25f, Interpolation.j);
		}
	};

	public final transient Action planetUnlockingStateDef = new Action("PLANET_UNLOCKING") {

		@Override public float getDuration () {
			return 0.3f;
		}

		@Override public Action getNext () {
			return planetChangingStateDef;
		}

		@Override public void onEnter () {
			// Plays the wind sound for the 0.3 s unlocking beat.
			SoundController audio = getAudio();
			audio.playSound(audio.getSoundBank().windSound);
		}

		@Override public void onExit () {
			MainController p = parentController;
			ProgressController a = p.achievements;

			// Copying the current count into previous makes the unlock happen once; the band aid
			// branch and the ring in update() both compare these two values.
			a.previousUnlockedPlanetsCount = a.unlockedPlanetsCount;
			p.storage.saveAchievements();

			// The newest unlocked planet becomes the pending screen; for example, with 3 planets
			// unlocked the pending index is 2.
			planetRotation.pendingScreen = parentController.achievements.unlockedPlanetsCount - 1;

			AnalyticsController d = parentController.analytics;
			d.eventParams.g("PLANET", d.getNextPlanetName());
			d.sendEvent("PLANET_UNLOCKED");
		}

	};

	public final transient Action waitingToHealHeartStateDef = new Action("WAITING_TO_HEAL_HEART") {

		@Override public Action getNext () {
			return heartHealingStateDef;
		}

		// Puts the heart at the centre without animation, for the paths that skip the band aid
		// move.
		@Override public void onEnter () {
			heartAnim.path.set(heartCenter);

			if (parentController.achievements.isVortexToBeSeen())
				vortexAnim.alpha.set(1);
		}
	};

	public final transient Action planetPressedStateDef = new Action("PLANET_PRESSED") {

		// A zero duration lets the press pass straight on to the planet changing state.
		@Override public float getDuration () {
			return 0;
		}

		@Override public Action getNext () {
			return planetChangingStateDef;
		}

		@Override public void onEnter () {
			parentController.audio.playCancel();
		}

		// The pressed planet is reported with the next planet name from analytics.
		@Override public void onExit () {
			AnalyticsController d = parentController.analytics;
			d.eventParams.g("PLANET", d.getNextPlanetName());
			d.sendEvent("PLANET_PRESSED");
		}
	};

	/** planet transition between screens. */
	public final transient Action planetChangingStateDef = new Action("PLANET_CHANGING") {

		@Override public float getDuration () {
			return PLANET_ANIM_TIME;
		}

		// Set to -1 on entry as a marker that the rotation has not started; it is set to the
		// state's elapsed time on the first step after loading finishes.
		public float transitionStart;

		@Override public void onEnter () {
			GameController c = GameController.this;
			// The selector is stopped while the new background loads, so the marker stays on the
			// current planet.
			c.planetRotation.speed = 0;
			transitionStart = -1;

			AssetLoadController l = c.parentController.loadTracker;
			// The load tracker is switched to its loading state only when the loader has newly
			// queued the pending screen. act() then steps it until it reaches loadedState.
			boolean loadingComplete = l.loader.loadPlanetBackground(c.planetRotation.pendingScreen);
			if (loadingComplete)
				l.stateMachine.switchTo(l.loadingState);
		}

		@Override public void act (float delta) {
			AssetLoadController l = parentController.loadTracker;

			// The load tracker's own state machine is stepped from here until it reaches its
			// loaded state, and the rotation waits until then.
			if (l.stateMachine.current != l.loadedState) {
				l.stateMachine.step(delta);
				return;
			}

			PlanetSelector p = planetRotation;

			if (transitionStart < 0)
				transitionStart = elapsed;

			float rotateTime = elapsed - transitionStart;
			// The rotation runs on time since loading finished; for example, 0.325 s after that
			// gives s = 0.5 before the curve is applied, and s is clamped so speed never passes 1.
			float s = MathUtils.clamp(rotateTime / PLANET_ANIM_TIME, 0, 1);
			float newSpeed = Interpolation.h.apply(0, 1, s);
			p.speed = newSpeed;

			if (newSpeed >= 1) {
				// Once speed reaches 1, the pending planet becomes both the shown screen and the
				// saved current planet, and the flow returns to wait for the heart heal.
				p.screenIndex = parentController.achievements.currentPlanet = p.pendingScreen;
				parentController.storage.saveAchievements();
				stateMachine.switchTo(waitingToHealHeartStateDef);
			}
		}
	};

	public final transient Action heartHealingStateDef = new Action("HEART_HEALING") {

		@Override public float getDuration () {
			return 1.5f; // time assigned for heart healing
		}

		@Override public Action getNext () {
			return heartDisappearingStateDef;
		}

		// The round is reset as healing ends, before the heart fades, so the next waiting state
		// starts with fresh child controllers.
		@Override public void onExit () {
			GameController.this.reset();
		}

		@Override public void onEnter () {
			// The heart moves to its end position over the first second. Alpha rises from 1 to 1.2
			// over that second and then falls back to 1 over the next 0.1 s.
			float healEnd = startTime + 1f;
			heartAnim.path.moveTo(heartEndPos, startTime, healEnd, Interpolation.j);
			heartAnim.alpha.configure(1, 1.2f, startTime, healEnd, Tween.DEFAULT_INTERPOLATION, 1, false);
			heartAnim.alpha.configure(1.2f, 1, healEnd, startTime + 1.1f, Tween.DEFAULT_INTERPOLATION, 1, false);

			// The heart turns to 30 between 0.5 s and 1.0 s.
			heartAnim.rotation.tweenTo(30, startTime + 0.5f, healEnd, Interpolation.j);

			// The vortex fades out between 1.0 s and 1.3 s when it is shown.
			if (parentController.achievements.isVortexToBeSeen())
				vortexAnim.alpha.tweenTo(0, healEnd, startTime + 1.3f, Interpolation.i);
		}
	};

	public final transient Action heartDisappearingStateDef = new Action("HEART_DISAPPEARING") {

		@Override public float getDuration () {
			return HEART_FADE_TIME;
		}

		@Override public Action getNext () {
			return waitingStateDef;
		}

		@Override public void onEnter () {
			heartAnim.path.set(heartEndPos);
			// The heart and the intro fade out over the full 0.7 s, while the flash fades over the
			// first 0.5 s.
			heartAnim.alpha.tweenTo(0, this, Interpolation.k);

			introAnim.alpha.tweenTo(0, this, Interpolation.k);

			heartFlash.tweenTo(0, startTime, startTime + HEART_FADE_TIME - 0.2f, Interpolation.j);
			vortexAnim.alpha.set(0);
		}
	};

	/** create components. */
	@Override public void init (MainController parentController) {
		// Must run before any state acts, because every state reads the animation fields set up
		// below.
		this.parentController = parentController;

		planetBounds = new Vector2(5, 3.5f);

		introAnim = new Meter();
		introAnim.path.set(new Rectangle(planetBounds.a, planetBounds.b, 4, 0));
		introAnim.alpha.set(0);

		// heartCenter is created inline. The start and end positions copy it and move only its y,
		// to -1 and 3.5.
		heartStartPos = new Rectangle(heartCenter = new Rectangle(5, 1, 3, 0)).setY(-1);
		heartEndPos = new Rectangle(heartCenter).setY(3.5f);

		heartAnim = new Meter();
		heartAnim.path.set(heartStartPos);
		heartAnim.alpha.set(0);

		heartFlash = new Tween();
		heartFlash.set(0);

		worldTimer = new TextScroller();
		int best = parentController.achievements.highScore;
		// The best score counter starts at the stored high score with no pending change, so
		// nothing scrolls until a round beats it.
		worldTimer.current = worldTimer.pending = worldTimer.target = best;
		worldTimer.progress = 0;
		worldTimer.changeStart = 0;
		worldTimer.lastTime = 0;

        heartHealPos = new Rectangle(2.5f, 0.0f, 5f, 5.3f);

		float[] diameters = {
				1.275f,
				2.1675f,
				1.275f,
				1.9125f,
				1.7f,
				2.125f,
				2.3375f
		};

		// One orbit is built per diameter, seven here. Each exposes a circle with radius diameter
		// / 2 as its clickable bounds, for example 2.1675 / 2 = 1.08375.
		planetOrbits = new Carousel[diameters.length];

		for (int i=0, n=diameters.length; i<n; i++) {
			final float diameter = diameters[i];

			planetOrbits[i] = new Carousel() {

				// reusable clickable circle
				public final Circle circle = new Circle(0, 0, diameter / 2);

				@Override public Shape2D getBounds () {
					return circle;
				}
			};

			// The diameter is also stored in the path bounds, while update() sets the position of
			// these bounds.
			planetOrbits[i].path.bounds.c_4 = diameter;
		}


		vortexRadii = new Vector2(5f, 8.5f);
		vortexOrbitRadii = new Vector2(3.8f, 1.5675f);
		vortexAnim = new Meter();
		vortexAnim.path.set(new Rectangle(5, 8, 9, 0));
		vortexAnim.alpha.set(0);

		planetMarker = new Meter();
		planetMarker.path.bounds.c_4 = 0.65f;
		planetMarker.rotation.set(-10);

		vortexRing = new Meter();
		vortexRing.path.bounds.c_4 = 1.1f;
		vortexRing.rotation.set(0f);

		// finger press hint
		bubbleOffset = new Rectangle(5, -1, 1.7f, 0);
		bubbleAnim = new Meter();
		bubbleAnim.path.set(bubbleOffset);
		bubbleAnim.alpha.set(0);

		bubbleBottomPos = new Rectangle(5, 1.388f, 12.865f, 0);
		bubbleTopPos = new Rectangle(bubbleBottomPos).setY(-3.5f);

		// speech dialog
		speechAnim = new Meter();
		speechAnim.path.set(bubbleTopPos);
		speechAnim.alpha.set(0);
		speechAnim.rotation.set(-8.5f);

		bubbleStartPos = new Rectangle(bubbleBottomPos);
		speechTwoPos = new Rectangle(bubbleTopPos);
		speechAnimTwo = new Meter();
		speechAnimTwo.path.set(speechTwoPos);
		speechAnimTwo.alpha.set(0);
		speechAnimTwo.rotation.set(16.6f);

		// A restored round resumes where it stopped: a running round goes to playing if the blocks
		// are asleep and to waiting otherwise, a finished round goes to clearing, and a fresh
		// controller with a null gameState starts in idle.
		stateMachine = new ActionRunner("GameController.stateMachine",
			gameState != null // check if state has been carried on
				? !gameOver
					? // round still running
				moveState.allBlocksSleeping() ? playingStateDef : waitingStateDef
					: // round already over
				waitingAllToClearStateDef
			: // new state
			idleStateDef);

		// order of adding defines update order
		controllers = new Array<>(true, 20);

		// gameState is created before the other children, which matters for the contact listener
		// hookup after init.
		if (gameState == null) gameState = new PhysicsWorld();
		controllers.add(gameState);

        if (planetState == null) planetState = new TrailController();
        controllers.add(planetState);

		if (planetRotation == null) planetRotation = new PlanetSelector();
		controllers.add(planetRotation);

		if (comboState == null) comboState = new PlayfieldUpdater();
		controllers.add(comboState);

		if (jumpState == null) jumpState = new ChainSpawner();
		controllers.add(jumpState);

		if (moveState == null) moveState = new BlockStackController();
		controllers.add(moveState);

		if (pointsState == null) pointsState = new RewardParticleSpawner();
		controllers.add(pointsState);

		if (dialogState == null) dialogState = new StarSpawner();
		controllers.add(dialogState);

		if (gemState == null) gemState = new GemSpawner();
		controllers.add(gemState);

		if (fxState == null) fxState = new BlockSpawner();
		controllers.add(fxState);

		if (heartState == null) heartState = new BubbleSpawner();
		controllers.add(heartState);

		if (tutorialState == null) tutorialState = new CircleBodySpawner();
		controllers.add(tutorialState);

		if (soundState == null) soundState = new TowerMode();
		controllers.add(soundState);

		if (musicState == null) musicState = new ShapeSpawner();
		controllers.add(musicState);

		if (bigFallState == null) bigFallState = new DropMode();
		controllers.add(bigFallState);

		if (vortexState == null) vortexState = new BodySpawner();
		controllers.add(vortexState);

		if (hudState == null) hudState = new BallSpawner();
		controllers.add(hudState);

		if (timerState == null) timerState = new RopeSpawner();
		controllers.add(timerState);

		if (levelState == null) levelState = new SlotLayout();
		controllers.add(levelState);

		// initialize controllers in the same order of the update loop
		for (int i = 0, n = controllers.b; i < n; i++)
			controllers.get(i).init(this);

		// contacts in the physics world are handled by jumpState
		gameState.world.contactListener = jumpState;
	}

	/**
	 * Clears the round flags and resets every child in list order. The state machine, the
	 * animations and elapsedTime are left as they are.
	 */
	@Override public void reset () {
        gameTime = 0;
        gameOver = false;
        leaderboardSkipped = false;

		// reset all
		for (int i = 0, n = controllers.b; i < n; i++)
			controllers.get(i).reset();
 	}

	/** returns the game's viewport. */
	public Viewport getCamera () {
		return parentController.game;
	}

	/**
	 * Despite its name, returns the asset holder of the load tracker.
	 */
	public GameAssets getPhysicsWorld () {
		return parentController.loadTracker.assets;
	}

	public SoundController getAudio () {
		return parentController.audio;
	}

	/** The same as getAudio. */
	public SoundController getHudController () {
		return getAudio();
	}

	/** The same as getAudio. */
	public SoundController getSoundController () {
		return getAudio();
	}

	/**
	 * Adds up the entity counts of every EntityManager child; it is 0 when none hold entities,
	 * which lets the clearing state end early.
	 */
	public final int getJumpeeCount () {
		int count = 0;
		for (int i=0, n=controllers.b; i<n; i++) {
			Controller c = controllers.get(i);

			if (c instanceof EntityManager)
				count += ((EntityManager)c).entities.b;
		}
		return count;
	}

	public void hideBubble() {
		bubbleAnim.alpha.set(0);
	}

	public boolean isPlaying () {
		return stateMachine.current == playingStateDef;
	}

	/**
	 * The score must be strictly above the stored minimum and the leaderboard must not have been
	 * skipped; for example, with a minimum of 500 a score of 500 does not qualify.
	 */
	public boolean isEligibleForLeaderboard() {
		RewardParticleSpawner points = pointsState;
		ProgressController achievements = parentController.achievements;
		int lowestScoreToRank = achievements.minimumPointsToEnterLeaderboard;
		return points.stats.current > lowestScoreToRank && !leaderboardSkipped;
	}

	public boolean isWaitingToStart () {
		return stateMachine.current == waitingStateDef;
	}

	/** shows the hint bubble above the first piece; with fromOffset it moves in from the bubble offset. */
	public void showBubble(float delay, boolean fromOffset) {
		bubbleAnim.alpha.set(1);

		// Reads the first entity of moveState, so at least one block must exist when this is
		// called.
		PhysicsObject go = moveState.entities.get(0);
		Vector2 pos = go.body != null ? go.body.e() : go.state.position;

		float iconSafeArea = .35f;
		// The bubble sits 0.35 above the piece and keeps the size of the offset rectangle.
		Rectangle enterPos = Rectangle.tmp.set(pos.a, pos.b + iconSafeArea, bubbleOffset.c_4, bubbleOffset.d);

		float startTime = delay + stateMachine.time;
		float enterTime = startTime + .5f;

		if (fromOffset)
			bubbleAnim.path.animate(bubbleOffset, enterPos, startTime, enterTime, Curves.STANDARD, 1f, false);
		else
			bubbleAnim.path.moveTo(enterPos, startTime, enterTime, Curves.STANDARD);

		// Pieces with x greater than 7 get a mirrored tilt and wobble, so the bubble leans the
		// other way near that side.
		int dir = pos.a > 7 ? -1 : 1;
		bubbleAnim.rotation.set(dir * 0.01f);
		bubbleAnim.rotation.wobble(dir * 0.01f, dir * 10f, enterTime, enterTime + WOBBLE_HANGTIME, -1, true);

		bubbleAnim.scale.set(1);
	}

	/**
	 * copies the state of every active physics body into the stored state of its object.
	 */
	public void syncBodies () {
		// Copies state only for objects that have a body for which body.f() is true; other objects
		// keep their stored state.
		BodyState state;
		PhysicsObject go;
		Body body;
		EntityManager manager;

		for (int i=0, n= controllers.b; i<n; i++) {
			Controller c = controllers.get(i);

			if (!(c instanceof EntityManager))
				continue;

			manager = (EntityManager)c;
			for (int j=0, m=manager.entities.b; j<m; j++) {
				go = (PhysicsObject) manager.entities.get(j);

				body = go.body;
				if (body == null || !body.f())
					continue;

				// synchronize object state
				state = go.state;

				state.position.set(body.e());

				// the angle is only stored for bodies that may rotate
				if (!body.jniIsFixedRotation(body.a))
					state.angle = body.b() * 57.295776f;

				state.linearVel.set(body.c());
				state.angularVel = body.jniGetAngularVelocity(body.a);
				state.scale = body.jniGetGravityScale(body.a);
				state.awake = !body.jniIsAwake(body.a);
			}
		}
	}

	/** advances the state machine, the child controllers and the animations. */
	@Override public void update (float delta) {
 		// The state is read before stepping, so the clocks and the tutorial freeze below follow
 		// the state the frame started in, even if step() changes it.
 		ActionRunner s = stateMachine;
		Action c = s.current;

		// Round time counts only during play and the first game over states, so the analytics TIME
		// and the planet unlock totals leave out the tutorial and the later animations.
		if (c == playingStateDef || c == gameOverStateDef || c == heartAppearingStateDef || c == waitingAllToClearStateDef)
			gameTime += delta;

		if (c != tutorialStartingStateDef && c != tutorialActiveStateDef) {
			elapsedTime += delta;
		}

		// update state machine
		s.step(delta);

		// this will keep all game entities from moving when the tutorial msg is shown
		if (c != tutorialStartingStateDef && c != tutorialActiveStateDef) {

			// update controllers from the main controller
			for (int i = 0, n = controllers.b; i < n; i++)
				controllers.get(i).update(delta);
		}

		// animations only run outside of play
		if (!isPlaying()) {
			// The animations are driven by the state machine clock, the same time base the states
			// use to schedule their tweens.
			float time = stateMachine.time;
			introAnim.update(time);

			// heal animation
			heartAnim.update(time);
			heartFlash.update(time);

			// finger press hint
			bubbleAnim.update(time);

			// text dialog
			speechAnim.update(time);
			speechAnimTwo.update(time);

			// vortex/planets animation
			if (parentController.achievements.isVortexToBeSeen()) {

				vortexAnim.update(time);

				float parentX = vortexRadii.a;
				float parentY = vortexRadii.b;
				float rx = vortexOrbitRadii.a;
				float ry = vortexOrbitRadii.b;
				int planetCount = planetOrbits.length;
				// The planets are spread 360 / 7 ≈ 51.4 degrees apart starting at -90, and the
				// whole ring turns by elapsedTime times ROTATE_SPEED.
				float offset = -90, step = 360f / planetCount;
				float offsetTwo = elapsedTime * ROTATE_SPEED;

				// calculate planets within orbits
				for (int i=0; i<planetCount; i++) {
					Meter planet = planetOrbits[i];
					float angle = i * step + offset + offsetTwo;
					// Each planet's orbit value is scaled by the horizontal or vertical orbit
					// radius and offset by the vortex centre.
					float x = MathUtils.d(angle) * rx + parentX;
					float y = MathUtils.m(angle) * ry + parentY;

					planet.path.bounds.setPosition(x, y);
				}

				// marker pointing at currently selected planet
				PlanetSelector p = planetRotation;
				int selectedScreen = p.pendingScreen;
				int visibleScreen = p.screenIndex;

				float anchorX, anchorY;
				Rectangle anchorShape = planetOrbits[visibleScreen].path.bounds;
				// While a planet change is pending, the marker slides between the shown and the
				// pending planet by the selector's speed; for example, speed 0.5 puts it halfway.
				if (selectedScreen == visibleScreen) {
					anchorX = anchorShape.a;
					anchorY = anchorShape.b;
				} else {
					Rectangle screenShape = planetOrbits[selectedScreen].path.bounds;
					float progress = p.speed;
					anchorX = MathUtils.lerp(anchorShape.a, screenShape.a, progress);
					anchorY = MathUtils.lerp(anchorShape.b, screenShape.b, progress);
				}

				planetMarker.path.bounds.setPosition(anchorX, anchorY);

				// progress ring on the next planet to unlock
				ProgressController a = parentController.achievements;
				int unlockedPlanets = a.unlockedPlanetsCount;
				// The ring is hidden when every planet is unlocked, and also in the frames where a
				// new unlock has not yet been acknowledged.
				boolean isOnLastPlanet = unlockedPlanets >= planetOrbits.length;

                boolean immediatePlanetChange = a.previousUnlockedPlanetsCount != unlockedPlanets;
                boolean isRingVisible = !isOnLastPlanet && !immediatePlanetChange;
                Tween ringAlpha = vortexRing.alpha;
                ringAlpha.set(isRingVisible ? 1 : 0);

                if (isRingVisible) {

                    // The ring fraction defaults to 1 and drops to 0 when the unlock count lies
                    // outside the unlock table.
                    float progressRotation = 1;

                    if (unlockedPlanets < 0 || unlockedPlanets >= a.unlockPlanetMinutes.length)
                        progressRotation = 0;

                    else if (unlockedPlanets != 0 && unlockedPlanets >= a.unlockedPlanetsCount) {

                        if (unlockedPlanets == a.unlockedPlanetsCount) {
                            // unlock times are stored in minutes, the played time in seconds
                            int previousValue = a.unlockPlanetMinutes[unlockedPlanets - 1] * 60;
                            int nextValue = a.unlockPlanetMinutes[unlockedPlanets] * 60;
                            // The fraction is the played time past the last unlock divided by the
                            // gap to the next unlock, clamped to 0..1.
                            progressRotation = MathUtils.clamp((a.totalGamesTime - previousValue) / (nextValue - previousValue), 0, 1);
                        } else
                            progressRotation = 0;
                    }

                    vortexRing.rotation.set(progressRotation);

                    // update ring world positions
                    Rectangle anchor = planetOrbits[unlockedPlanets].path.bounds;
                    float ringX = anchor.a, ringY = anchor.b;
                    vortexRing.path.bounds.setPosition(ringX, ringY);
                }
			}
		}
	}
}
