/*
 * Runs the game's top-level flow as one ActionRunner whose states are the anonymous Action fields
 * below. It starts in NONE, moves to SPLASH, and from there goes to age verification, the paused
 * menu or play. From play and the menu it passes through pause, resume, menu-button, leaderboard,
 * info, signing, health-tooltip and rewarded-ad states. The constructor builds only the state
 * machine and the splash and asset-load controllers; init lays out the screen slots on the
 * Viewport, restores preferences, progress and the saved game from storage, and creates the child
 * screens and buttons, so it has to run before states that use them act. Each update steps the
 * machine with a clamped delta and then advances the buttons and tweens against the machine's
 * clock, while handleTouch turns a hit on an enabled button into a switch to the matching state.
 */
package app.game.controller;

import app.action.Action;
import app.action.ActionRunner;
import app.anim.Easing;
import app.anim.Tween;
import app.anim.Meter;
import app.callback.DataListener;
import app.callback.Marker;
import app.callback.PlatformCredits;
import app.callback.PlatformHandler;
import app.callback.PlatformInfo;
import app.controller.Controller;
import app.android.Viewport;
import app.text.Language;
import app.ui.Carousel;
import com.welvedex.jumpees.AndroidLauncher;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Json;

/**
 * The main game controller.
 */
public class MainController extends Controller<Controller> {

  /**
   * Drives all states below; its time field is the clock that button paths, trails and tweens are
   * scheduled against and updated with in update.
   */
  public final ActionRunner stateMachine;

  /**
   * The initial state given to the runner in the constructor. Its first act moves straight on to
   * SPLASH, so splash work begins on the first stepped frame.
   */
  public final Action noneState =
      new Action("NONE") {

        @Override
        public void act(float deltaTime) {

          stateMachine.switchTo(splashState);
        }
      };

  public final Action splashState =
      new Action("SPLASH") {

        // Runs once, when the splash hands over. If analytics exists, it fills one APP_LOADED
        // event with screen, texture, timing, loaded-game and language values. After that, the
        // launcher gets message 1 only when no age check is pending.
        @Override
        public void onExit() {

          AnalyticsController analyticsController = analytics;
          if (analyticsController != null) {
            MainController parentController = analyticsController.parentController;
            Viewport config = parentController.game;
            c.b.a.p.j screen = config.screenRect;
            // The resolution string puts the truncated d value first and the truncated c_4 value
            // second, joined by an x.
            analyticsController.eventParams.g("SCREEN_RESOLUTION", (int) screen.d + "x" + (int) screen.c_4);
            double aspectRatio = screen.d / screen.c_4;
            // Keeps three decimals: a ratio of 1.77777 becomes 1777.77, rounds to 1778 and is sent
            // as 1.778.
            double rounded = Math.round(Math.pow(10.0, 3.0) * aspectRatio);
            analyticsController.eventParams.g("SCREEN_ASPECT_RATIO", Double.toString(rounded / Math.pow(10.0, 3.0)));
            analyticsController.eventParams.g("SCREEN_DENSITY", Float.toString(config.density));
            analyticsController.eventParams.g("TEXTURE_SIZE_USED", Integer.toString(config.textureSize));
            analyticsController.eventParams.g("TEXTURE_SIZE_MAX", Integer.toString(config.maxTextureSize));
            analyticsController.eventParams.g("ASSETS_LOADING_TIME", parentController.loadTracker.loadTimer.elapsed);
            analyticsController.eventParams.g("SPLASH_LOADING_TIME", parentController.playerState.loadTimer.elapsed);
            // startTime is the value passed to the constructor; a gap of 2500 between it and
            // firstRenderTime is sent as 2.5.
            analyticsController.eventParams.g(
                "FIRST_RENDER_TIME", (parentController.playerState.firstRenderTime - parentController.startTime) / 1000.0F);
            analyticsController.eventParams.g("IS_GAME_LOADED", parentController.gameLoaded ? "YES" : "NO");
            Language language = parentController.statsScreen.bundle;
            // The language parameter is added only once the localization loader has a bundle.
            if (language != null) {
              analyticsController.eventParams.g("LANGUAGE", language.code);
            }
            analyticsController.eventParams.g("VERSION", "1.3");
            analyticsController.sendEvent("APP_LOADED");
          }

          // Age verification, when needed, holds back this launcher message until the check has
          // been done elsewhere.
          if (adController != null && !achievements.isAgeVerificationNeeded()) {
            PlatformHandler launcher = adController.launcher;
            if (launcher != null) {
              ((AndroidLauncher) launcher).handler.sendEmptyMessage(1);
            }
          }
        }

        // SPLASH reports that it cannot advance by itself; its act performs the switch once the
        // splash machine is done.
        @Override
        public boolean canAdvance() {
          return false;
        }

        @Override
        public void act(float deltaTime) {

          // Advances the splash controller every frame, so its own machine can reach doneState.
          playerState.update(deltaTime);

          Action next = getNext();

          // When the next stop is play or age verification and the splash controller is finished,
          // the game already runs behind the splash, with fader at 0 and the PAUSE label.
          if ((next == gameState) || (next == ageVerificationState)) {

            // savedGame is null only before init has assigned it.
            if (savedGame != null) {

              if (playerState.isFinished()) {

                fader.set(0);
                lastAction = "PAUSE";

                savedGame.update(deltaTime);
              }
            }
          }

          SplashController playerStateController = playerState;
          // The hand-off waits for the splash controller's machine to reach its doneState, not for
          // this state's time.
          boolean done = playerStateController.stateMachine.current == playerStateController.doneState;

          if (done) {

            if (next == pausedState) {

              // The music is positioned only for a restored game that isn't over.
              if (savedGame.gameOver == false) {

                // Put the music at the saved game's position, keeping its playing state.
                MusicController musicController = player;
                float gameTime = savedGame.gameTime;
                Music music = musicController.getMusic();
                if (music != null && musicController.isMusicOn()) {
                  boolean playing = music.F();
                  if (!playing) {
                    music.D();
                  }
                  // Wraps the position modulo 173: a gameTime of 200 seeks to 27, while one of 100
                  // stays at 100.
                  music.G(gameTime % 173.0F);
                  if (!playing) {
                    music.g();
                  }
                }
              }
            }

            // Switches to the target that getNext chose this same frame.
            stateMachine.switchTo(next);
          }
        }

        // Picks where SPLASH goes, in priority order: nothing while no saved game exists, then
        // AGE_VERIFICATION if needed, then PAUSED for a restored game, else GAME. For example, a
        // restored game with no age check pending goes to PAUSED.
        @Override
        public Action getNext() {

          if (savedGame == null) {

            return null;
          }

          if (achievements.isAgeVerificationNeeded()) {

            return ageVerificationState;
          }

          if (gameLoaded) {

            return pausedState;
          }

          return gameState;
        }
      };

  public final Action ageVerificationState =
      new Action("AGE_VERIFICATION") {

        // Starts the age screen's appearing animation each time this state is entered.
        @Override
        public void onEnter() {

          ageVerifyScreen.stateMachine.switchTo(ageVerifyScreen.windowAppearingState);
        }

        @Override
        public void act(float deltaTime) {

          // The game keeps updating underneath the age screen.
          savedGame.update(deltaTime);

          ageVerifyScreen.update(deltaTime);

          AgeVerificationController ageVerifyController = ageVerifyScreen;
          boolean done = ageVerifyController.stateMachine.current == ageVerifyController.doneState;

          if (done) {

            // Leaves for GAME, not PAUSED, even when a saved game was restored.
            stateMachine.switchTo(gameState);
          }
        }
      };

  public final Action gameState =
      new Action("GAME") {

        @Override
        public void onEnter() {

          // Entering play snaps the pause-menu buttons to their hidden slots with no animation,
          // and the fader to 0.
          hideGameButtons();
          fader.set(0);
          lastAction = "PAUSE";

          // The hint bubble appears only in the very first game, before any drop, shown with
          // BUBBLE_TIME.
          if (achievements.totalGamesPlayed == 0) {

            if (savedGame.moveState.dropCount == 0) {

              savedGame.showBubble(BUBBLE_TIME, false);
            }
          }
        }

        @Override
        public void onExit() {
          // Clears the launch hint trails so they don't carry over into other states.
          resetTrails();
        }

        @Override
        public void act(float deltaTime) {

          savedGame.update(deltaTime);

          // Records whether the launch-hint conditions hold this frame; the block after the trail
          // start uses it.
          boolean launchShowing = false;
          if (savedGame.isWaitingToStart()) {

            if (launchButton.isEnabled()) {

              // Trails are started once per run of qualifying frames, and trailsStarted stops them
              // being rescheduled every frame.
              if (trailsStarted == false) {

                // Staggered starts, each running 3 seconds: with time 10, left runs 10 to 13, mid
                // 11.75 to 14.75 and right 11 to 14.
                float time = stateMachine.time;

                trailLeft.path.animate(trailLeftStart, trailLeftEnd, time, time + 3, -1, false);
                trailLeft.alpha.configure(0, 1, time, time + 3, Easing.fade, -1, false);

                time += 1.75f;
                trailMid.path.animate(trailMidStart, trailMidEnd, time, time + 3, -1, false);
                trailMid.alpha.configure(0, 1, time, time + 3, Easing.fade, -1, false);

                time = stateMachine.time;
                time += 1.0f;
                trailRight.path.animate(trailRightStart, trailRightEnd, time, time + 3, -1, false);
                trailRight.alpha.configure(0, 1, time, time + 3, Easing.fade, -1, false);

                trailsStarted = true;
              }

              launchShowing = true;
            }
          }

          // If the trails are running but the launch button stopped qualifying, they are put back
          // at their start and hidden, and they start fresh the next time it qualifies.
          if (trailsStarted == true) {

            if (launchShowing == false) {

              resetTrails();
            }
          }

          // The health tooltip is dropped once the game is no longer waiting to start.
          if (healthActive) {

            if (savedGame.isWaitingToStart() == false) {

              healthActive = false;
            }
          }

          AnalyticsController analyticsController = analytics;
          if (analyticsController != null) {
            // Track frame rate statistics.
            int fps = ((c.b.a.m.a.l) b.d.b.a_2.f_2).m_2;
            // frameCount and fpsSum grow on every GAME frame, while minFps and maxFps are compared
            // against each frame's value.
            analyticsController.frameCount += 1L;
            analyticsController.fpsSum += (long) fps;
            if (fps < analyticsController.minFps) {
              analyticsController.minFps = fps;
            }
            if (fps > analyticsController.maxFps) {
              analyticsController.maxFps = fps;
            }
          }

          GameController savedGameController = savedGame;
          Action current = savedGameController.stateMachine.current;
          // When the game controller reaches its high-score signing state, control passes to SIGN.
          boolean done = current == savedGameController.highScoreSigningStateDef;

          if (done) {

            stateMachine.switchTo(signState);
          }
        }
      };

  public final Action signState =
      new Action("SIGN") {

        @Override
        public void onEnter() {

          // Overlay states use the BACK label; the signing screen starts at its penDown state.
          lastAction = "BACK";

          signScreen.stateMachine.switchTo(signScreen.penDown);
        }

        @Override
        public void act(float deltaTime) {

          // The game keeps updating beneath the signing screen.
          savedGame.update(deltaTime);

          signScreen.update(deltaTime);

          SignatureController signController = signScreen;
          Action current = signController.stateMachine.current;
          boolean done = current == signController.DONE_STATE;

          if (done) {

            // Move the saved game off its SIGN state before switching back here. Otherwise
            // gameState.act sees savedGame's current state still equal to its SIGN state and
            // switches straight back to SIGN.
            savedGame.stateMachine.switchTo(savedGame.highScoreSigningStateDef.getNext());
            stateMachine.switchTo(gameState);
          }
        }
      };

  public final Action pausePressedState =
      new Action("PAUSE_PRESSED") {

        @Override
        public float getDuration() {

          // Zero duration, so the runner moves on to PAUSING without a visible delay.
          return 0.0f;
        }

        @Override
        public Action getNext() {

          return pausingState;
        }

        @Override
        public void onEnter() {

          // Music and every playing sound are paused on the tap itself, before the menu animates
          // in.
          player.pause();
          audio.pauseAll();
        }

        @Override
        public void onExit() {

          if (analytics != null) {

            analytics.sendEvent("PAUSE_PRESSED");
          }
        }
      };

  public final Action pausingState =
      new Action("PAUSING") {

        @Override
        public float getDuration() {

          // 0.35 seconds covers the last button's arrival, since infoButton lands at time plus
          // 0.35.
          return 0.35f;
        }

        @Override
        public Action getNext() {

          return pausedState;
        }

        @Override
        public void onEnter() {

          // Staggered by 0.05 each over 0.15: with time 5, sound moves 5 to 5.15, music 5.05 to
          // 5.2, leaderboard 5.1 to 5.25, rate 5.15 to 5.3 and info 5.2 to 5.35.
          float time = stateMachine.time;
          float end = time + 0.15f;
          c.b.a.p.d_2 interpolation = Easing.show;

          soundButton.path.moveTo(game.cloudRect, time, end, interpolation);

          musicButton.path.moveTo(game.wallRect, time + 0.05f, 0.05f + end, interpolation);

          leaderboardButton.path.moveTo(game.spikeRect, time + 0.1f, 0.1f + end, interpolation);

          rateButton.path.moveTo(game.platformRect, end, 0.15f + end, interpolation);

          infoButton.path.moveTo(game.buttonRect, time + 0.2f, end + 0.2f, interpolation);

          // The play button grows and fades in over the duration that stateMachine.current
          // reports.
          playButton.scale.tweenTo(
              1.0f, time, stateMachine.current.getDuration() + time, interpolation);
          playButton.alpha.tweenTo(
              1.0f, time, stateMachine.current.getDuration() + time, interpolation);

          fader.tweenTo(1.0f, this);
          // Opening the menu drops any health tooltip.
          healthActive = false;
        }
      };

  public final Action pausedState =
      new Action("PAUSED") {

        @Override
        public void onEnter() {

          // Snaps to the final menu layout, so paths that reach PAUSED without PAUSING, such as a
          // restored game after the splash or the music, sound and rate presses, still show the
          // full menu.
          player.pause();

          showGameButtons();

          fader.set(1);
          // While paused the label is PLAY, matching its initial value in init.
          lastAction = "PLAY";

          healthActive = false;
        }
      };

  public final Action resumePressedState =
      new Action("RESUME_PRESSED") {

        @Override
        public float getDuration() {

          // Zero duration, so RESUMING starts on the next step.
          return 0.0f;
        }

        @Override
        public Action getNext() {

          return resumingState;
        }

        @Override
        public void onExit() {

          if (analytics != null) {

            analytics.sendEvent("RESUME_PRESSED");
          }
        }
      };

  public final Action resumingState =
      new Action("RESUMING") {

        @Override
        public float getDuration() {

          return 0.5f;
        }

        @Override
        public Action getNext() {

          return gameState;
        }

        @Override
        public void onEnter() {

          // The menu slides out and the play button fades; the 0.5 duration matches that fade,
          // which ends 0.5 after stateMachine.time.
          animateHideGameButtons(MainController.this);
          fader.tweenTo(0, this);
        }

        @Override
        public void onExit() {

          // On leaving RESUMING, music restarts and the resurrect sound plays only while the game
          // is actually playing; the sound also needs drops left.
          if (savedGame.isPlaying()) {

            MusicController musicController = player;
            Music music = musicController.getMusic();
            if (music != null && musicController.isMusicOn()) {
              music.D();
            }

            if (savedGame.moveState.dropsLeft > 0) {

              audio.play(audio.getSoundBank().resurrectSound);
            }
          }
        }
      };

  public final Action musicPressedState =
      new Action("MUSIC_PRESSED") {

        @Override
        public float getDuration() {

          // The state lasts as long as the button's press animation, and getNext then returns to
          // PAUSED.
          return musicButton.pressDuration;
        }

        @Override
        public Action getNext() {

          return pausedState;
        }

        @Override
        public void onExit() {

          // The toggle happens on exit, after the press animation, and is saved at once.
          preferences.musicOn = (preferences.musicOn == false);

          storage.savePreferences();

          if (analytics != null) {

            analytics.sendEvent("MUSIC_PRESSED");
          }
        }
      };

  public final Action soundPressedState =
      new Action("SOUND_PRESSED") {

        @Override
        public float getDuration() {

          return soundButton.pressDuration;
        }

        @Override
        public Action getNext() {

          return pausedState;
        }

        @Override
        public void onEnter() {

          // Sound is off: switch it on just long enough to play the click.
          if (preferences.soundOn == false) {
            preferences.toggleSound();
            audio.playClick();
            preferences.toggleSound();
          }
        }

        @Override
        public void onExit() {

          // Net effect: starting from off, onEnter turns sound on, clicks and turns it off, and
          // this toggle turns it on; starting from on, this toggle turns it off.
          preferences.toggleSound();

          storage.savePreferences();

          if (analytics != null) {

            analytics.sendEvent("SOUND_PRESSED");
          }
        }
      };

  public final Action ratePressedState =
      new Action("RATE_PRESSED") {

        @Override
        public float getDuration() {

          return rateButton.pressDuration;
        }

        @Override
        public Action getNext() {

          return pausedState;
        }

        @Override
        public void onExit() {

          if (analytics != null) {

            analytics.sendEvent("RATE_PRESSED");
          }

          // Without a rate URL the press only sends the analytics event.
          if (rateUrl != null) {
            c.b.a.m.a.p net = (c.b.a.m.a.p) b.d.b.a_2.j_2;
            try {
              net.a(rateUrl);
            } catch (Exception e) {
              // Opening the rating page is best effort.
            }
          }
        }
      };

  public final Action leaderboardPressedState =
      new Action("LEADERBOARD_PRESSED") {

        @Override
        public float getDuration() {

          return leaderboardButton.pressDuration;
        }

        @Override
        public Action getNext() {

          return leaderboardVisibleState;
        }

        @Override
        public void onEnter() {

          // The leaderboard starts loading at once while the buttons animate away.
          // LEADERBOARD_VISIBLE waits for its exitedState and then goes back through PAUSING,
          // which brings the buttons back.
          leaderboardScreen.stateMachine.switchTo(leaderboardScreen.loadingState);

          animateHideGameButtons(MainController.this);
        }

        @Override
        public void onExit() {

          // The BACK label is set once the press animation ends and the leaderboard takes over.
          lastAction = "BACK";

          if (analytics != null) {

            analytics.sendEvent("LEADERBOARD_PRESSED");
          }
        }
      };

  public final Action leaderboardVisibleState =
      new Action("LEADERBOARD_VISIBLE") {

        @Override
        public void act(float deltaTime) {

          leaderboardScreen.update(deltaTime);

          LeaderboardController leaderboardController = leaderboardScreen;
          // When the leaderboard machine reaches exitedState, control returns through PAUSING,
          // which slides the menu buttons back in.
          boolean done = leaderboardController.stateMachine.current == leaderboardController.exitedState;

          if (done) {

            stateMachine.switchTo(pausingState);
          }
        }
      };

  public final Action infoPressedState =
      new Action("INFO_PRESSED") {

        @Override
        public float getDuration() {

          return infoButton.pressDuration;
        }

        @Override
        public Action getNext() {

          return infoVisibleState;
        }

        @Override
        public void onEnter() {

          // Unlike the leaderboard, the info screen starts only on exit, after infoButton's press
          // duration has let the buttons begin leaving.
          animateHideGameButtons(MainController.this);
        }

        @Override
        public void onExit() {

          infoScreen.stateMachine.switchTo(infoScreen.stateInfoAppearing);

          lastAction = "BACK";

          if (analytics != null) {

            analytics.sendEvent("INFO_PRESSED");
          }
        }
      };

  public final Action infoVisibleState =
      new Action("INFO_VISIBLE") {

        @Override
        public void act(float deltaTime) {

          infoScreen.update(deltaTime);

          InfoController infoController = infoScreen;
          boolean done = infoController.stateMachine.current == infoController.stateInfoExited;

          if (done) {

            stateMachine.switchTo(pausingState);
          }
        }
      };

  public final Action healthPressedState =
      new Action("HEALTH_PRESSED") {

        @Override
        public float getDuration() {

          // After 0.2 seconds the tap returns to GAME; the tooltip keeps wobbling because
          // healthActive stays set.
          return 0.2f;
        }

        @Override
        public Action getNext() {

          return gameState;
        }

        @Override
        public void onEnter() {

          // Only a tap while inactive starts the wobble; repeat taps only send the event. With
          // time 20 the wobble spans 20 to 24.
          if (healthActive == false) {

            healthActive = true;

            healthFader.wobble(0, 1, stateMachine.time, stateMachine.time + HEALTH_TOOLTIP_TIME, -1, false);

            // Players who have finished a game lose the hint bubble so it doesn't overlap the
            // tooltip.
            if (achievements.totalGamesPlayed > 0) {

              savedGame.hideBubble();
            }
          }
        }

        @Override
        public void onExit() {

          if (analytics != null) {

            analytics.sendEvent("HEALTH_PRESSED");
          }
        }
      };

  public final Action adOptedInState =
      new Action("AD_WATCHING_OPTED_IN") {

        @Override
        public float getDuration() {

          // A 0.3-second pause before AD_SHOWING asks the launcher to show the ad.
          return 0.3f;
        }

        @Override
        public Action getNext() {

          return adShowingState;
        }

        @Override
        public void onExit() {

          // Choosing either ad option clears the health tooltip.
          healthActive = false;

          if (analytics != null) {

            analytics.sendEvent("AD_WATCHING_OPTED_IN");
          }
        }
      };

  public final Action adOptedOutState =
      new Action("AD_WATCHING_OPTED_OUT") {

        @Override
        public float getDuration() {

          // Declining returns to GAME after the ad button's press duration.
          return adButton.pressDuration;
        }

        @Override
        public Action getNext() {

          return gameState;
        }

        @Override
        public void onExit() {

          healthActive = false;

          if (analytics != null) {

            analytics.sendEvent("AD_WATCHING_OPTED_OUT");
          }
        }
      };

  public final Action adShowingState =
      new Action("AD_SHOWING") {

        @Override
        public void onEnter() {

          // The tooltip is cleared again here, and the launcher gets message 3 only when one is
          // set.
          healthActive = false;

          PlatformHandler launcher = adController.launcher;
          if (launcher != null) {
            ((AndroidLauncher) launcher).handler.sendEmptyMessage(3);
          }
        }
      };

  public final Action rewardState =
      new Action("REWARD") {

        @Override
        public float getDuration() {

          return 1.0f;
        }

        @Override
        public void onEnter() {

          // dropsLeft 2 lights launchButton and disables it through its isEnabled check.
          savedGame.moveState.dropsLeft = 2;

          // rewardActive is cleared on entry, as it is in init.
          rewardActive = false;

          // The trail moves from rewardIconBounds toward launchButton's current bounds between
          // startTime plus 0.3 and startTime plus 1.0, with alpha at 1 from the start.
          float time = startTime;
          rewardTrail.path.animate(rewardIconBounds, launchButton.path.bounds, time + 0.3f, time + 1.0f, Easing.reward, 1, false);
          rewardTrail.alpha.set(1);
        }

        @Override
        public void act(float deltaTime) {

          // The game keeps updating during the 1-second reward.
          savedGame.update(deltaTime);
        }

        @Override
        public void onExit() {

          // On exit the reward sound plays, the session and total reward counters rise by one, and
          // the trail goes back to its hidden start.
          audio.play(audio.getSoundBank().rewardSound);
          achievements.sessionRewards++;
          achievements.totalRewards++;

          if (analytics != null) {

            analytics.sendEvent("REWARDED");
          }

          rewardTrail.path.set(rewardIconBounds);
          rewardTrail.alpha.set(0);
        }

        @Override
        public Action getNext() {

          return gameState;
        }
      };

  /**
   * Seconds of stateMachine time that one health wobble spans.
   */
  public static final float HEALTH_TOOLTIP_TIME = 4.0f;
  /**
   * Time passed to showBubble for the first-game hint.
   */
  private static final float
      BUBBLE_TIME = 0.3f;

  /**
   * Supplied by the caller; used for FIRST_RENDER_TIME and as the base time of the reward trail.
   */
  public final long startTime;
  public final String appId;
  public final DataListener platformSound;
  public final PlatformInfo platformInfo;
  public final PlatformCredits platformCredits;
  public final PlatformHandler androidHandler;
  public final Marker platformNetwork;
  /**
   * May be null, in which case the rate press only logs.
   */
  public final String rateUrl;

  public Carousel planetSpinner;
  public Carousel starButton;
  public Carousel launchButton;
  /**
   * Set while the launch hint trails are scheduled; resetTrails clears it.
   */
  public boolean trailsStarted;
  public Meter trailLeft;
  public Meter trailMid;
  public Meter trailRight;
  public c.b.a.p.j trailLeftStart, trailLeftEnd;
  public c.b.a.p.j trailMidStart, trailMidEnd;
  public c.b.a.p.j trailRightStart, trailRightEnd;

  public Carousel soundButton;
  public Carousel musicButton;
  public Carousel leaderboardButton;
  public Carousel rateButton;
  public Carousel infoButton;
  public Carousel playButton;
  /**
   * Gates healthFader updates; it is cleared by pausing, the paused menu, the ad states and the
   * start of play.
   */
  public boolean healthActive;
  public Tween healthFader;
  /**
   * Sits at 1 over the paused menu and at 0 during play, and is tweened between them while pausing
   * and resuming.
   */
  public Tween fader;
  /**
   * Label that states set for the current screen: PAUSE in play, PLAY when paused, BACK on
   * overlays.
   */
  public String lastAction;
  public AgeVerificationController ageVerifyScreen;
  public InfoController infoScreen;
  public LeaderboardController leaderboardScreen;
  public Carousel pauseButton;
  public Carousel adButton;
  /**
   * Set only when init restored a saved game; it decides PAUSED or GAME after the splash and the
   * starting button layout.
   */
  public boolean gameLoaded;
  public c.b.a.p.j pauseBounds;

  public ProgressController achievements;
  public AudioSettings preferences;
  public PreferenceStore storage;
  public AssetLoadController loadTracker;
  public SplashController playerState;
  public MusicController player;
  public SoundController audio;
  public ConfigHolder creditsScreen;
  public LocalizationLoader statsScreen;
  public DelegatingListener scoreboard;
  public GameController savedGame;
  public CoppaController adController;

  public boolean rewardActive;
  public c.b.a.p.j rewardIconBounds;
  public Meter rewardTrail;
  public AnalyticsController analytics;
  public SignatureController signScreen;

  public final Viewport game;
  /**
   * When true, update returns without stepping anything.
   */
  public boolean disposed;


  /**
   * Stores the platform hooks and builds only the state machine and the splash and asset-load
   * controllers; everything else is created in init.
   */
  public MainController(Viewport game1, String rateUrl, String appId, PlatformHandler androidHandler, PlatformInfo platformInfo, DataListener platformSound, PlatformCredits platformCredits, Marker platformNetwork, long startTime) {

    game = game1;
    this.rateUrl = rateUrl;
    this.appId = appId;
    this.androidHandler = androidHandler;
    this.platformInfo = platformInfo;
    this.platformSound = platformSound;
    this.platformCredits = platformCredits;
    this.platformNetwork = platformNetwork;
    this.startTime = startTime;

    // The machine starts in NONE, which passes to SPLASH on its first act.
    stateMachine = new ActionRunner("MainController.stateMachine", noneState);
    disposed = false;

    playerState = new SplashController();
    // Children reach this controller through parentController; splash onExit reads timing values
    // back from playerState and loadTracker.
    playerState.parentController = this;

    loadTracker = new AssetLoadController();
    loadTracker.parentController = this;
  }

  /**
   * Builds everything the states use, in order: screen layout, analytics and ads, audio, storage
   * and the restored preferences, progress and game, then the child screens, buttons, trails and
   * tweens, and finally input. Progress must be loaded before the saved game and the ad setup,
   * which both read it.
   */
  @Override
  public void init(Controller parent) {

    {
      c.b.a.p.j scr = game.screenRect;
      c.b.a.p.l off = game.origin;
      // The play area is the screen inset by origin on both sides; its other extent comes from
      // touchRect.b minus twice origin.b.
      game.playRect = new c.b.a.p.j(scr.a + off.a, scr.b + off.b, scr.c_4 - (off.a * 2), game.touchRect.b - (off.b * 2));

      // The score strip is a tenth of screenRect.c_4 tall and sits at the far end of the play
      // area; the three indicator slots inside it are square.
      float sh = c.b.a.p.e_2.a(scr.c_4 / 10);
      game.scoreRect = new c.b.a.p.j(game.playRect.a, game.playRect.b + game.playRect.d - sh, game.playRect.c_4, sh);

      float jsh = c.b.a.p.e_2.a(sh * 0.75f);
      game.jumpRect = new c.b.a.p.j(game.scoreRect.a, game.scoreRect.b, sh, sh);
      // groundRect and skyRect are three quarters of the strip's size, centred in it, and placed
      // after jumpRect with origin-based gaps.
      game.groundRect = new c.b.a.p.j(game.jumpRect.a + game.jumpRect.c_4 + game.origin.a, game.scoreRect.b + c.b.a.p.e_2.a((game.scoreRect.d - jsh) / 2), jsh, jsh);
      game.skyRect = new c.b.a.p.j(game.groundRect.a + game.groundRect.c_4 + c.b.a.p.e_2.a(game.origin.a / 3), game.groundRect.b, jsh, jsh);

      float h = c.b.a.p.e_2.a(game.screenRect.c_4 / 9);
      // The menu strip is a ninth of screenRect.c_4 tall, and its five slots are squares of that
      // size.
      game.coinRect = new c.b.a.p.j(game.playRect.a, game.playRect.b, game.playRect.c_4, h);

      float cloudSideLength = h;
      float top = (h / 2);

      game.cloudRect = new c.b.a.p.j(game.coinRect.a, game.coinRect.b, cloudSideLength, cloudSideLength);
      float cloudRight = game.cloudRect.a + game.cloudRect.c_4;
      game.buttonRect = new c.b.a.p.j(game.cloudRect);
      game.buttonRect.a = game.coinRect.a + game.coinRect.c_4 - cloudSideLength;
      game.spikeRect = new c.b.a.p.j(game.cloudRect);
      // Slots are spaced evenly: with coinRect.a 0, c_4 1000 and h 100, cloud sits at 0, button at
      // 900, spike at 450, wall at 225 and platform at 675 before the rounding calls.
      game.spikeRect.a = c.b.a.p.e_2.e(game.coinRect.c_4 / 2 + game.coinRect.a - top);
      float spikeRight = game.spikeRect.a + game.spikeRect.c_4;
      game.wallRect = new c.b.a.p.j(game.cloudRect);
      game.wallRect.a = c.b.a.p.e_2.e((game.spikeRect.a - cloudRight) / 2 + cloudRight - top);
      game.platformRect = new c.b.a.p.j(game.cloudRect);
      game.platformRect.a = c.b.a.p.e_2.e((game.buttonRect.a - spikeRight) / 2 + spikeRight - top);

      // Hidden positions sit below the screen.
      float nOffsetY = -game.coinRect.d - game.origin.b;
      // Each hidden slot copies its visible slot and changes only b, so moveTo slides the button
      // along a single axis.
      game.labelRect = new c.b.a.p.j(game.cloudRect);
      game.labelRect.b = nOffsetY;
      game.iconRect = new c.b.a.p.j(game.wallRect);
      game.iconRect.b = nOffsetY;
      game.menuRect = new c.b.a.p.j(game.spikeRect);
      game.menuRect.b = nOffsetY;
      game.bannerRect = new c.b.a.p.j(game.platformRect);
      game.bannerRect.b = nOffsetY;
      game.pauseRect = new c.b.a.p.j(game.buttonRect);
      game.pauseRect.b = nOffsetY;

      // The play button is a square 0.3 of screenRect.c_4, centred along a and placed midway
      // between the menu strip's top and scoreRect.b.
      float mh = c.b.a.p.e_2.e(game.screenRect.c_4 * 0.3f);
      float mhh = (game.screenRect.c_4 / 2) - (mh / 2);
      float coinTop = game.coinRect.b + game.coinRect.d;
      game.clipRect = new c.b.a.p.j(c.b.a.p.e_2.e(mhh), c.b.a.p.e_2.a((game.scoreRect.b - coinTop) / 2 + coinTop - (mh / 2)), mh, mh);
    }

    analytics = new AnalyticsController(platformInfo);
    analytics.parentController = this;

    adController = new CoppaController(androidHandler);
    adController.parentController = this;

    audio = new SoundController();
    audio.parentController = this;

    player = new MusicController();
    player.parentController = this;

    storage = new PreferenceStore();
    storage.init(this);

    AudioSettings loadedPreferences;
    try {
      String string = ((c.b.a.m.a.q) storage.preferences).a.getString("Preferences", null);
      // A stored string shorter than 2 characters counts as absent, and a parse error also falls
      // back to defaults.
      if (string != null && string.length() >= 2) {
        loadedPreferences = new Json().fromJson(AudioSettings.class, string);
      } else {
        loadedPreferences = null;
      }
    } catch (Exception e) {
      loadedPreferences = null;
    }
    preferences = loadedPreferences;
    if (preferences == null) {

      preferences = new AudioSettings();
    }

    preferences.parentController = this;

    ProgressController loadedAchievements;
    try {
      String string = ((c.b.a.m.a.q) storage.achievements).a.getString("Achievements", null);
      if (string != null && string.length() >= 2) {
        loadedAchievements = new Json().fromJson(ProgressController.class, string);
      } else {
        loadedAchievements = null;
      }
    } catch (Exception e) {
      loadedAchievements = null;
    }
    achievements = loadedAchievements;

    if (achievements == null) {

      achievements = new ProgressController();
    }

    // Runs for both restored and new progress, since JSON parsing leaves out the link back to this
    // controller.
    achievements.init(this);

    // Assumed true and cleared below when no saved game could be restored.
    gameLoaded = true;

    GameController loadedGame = null;
    try {
      String string = ((c.b.a.m.a.q) storage.savedGame).a.getString("SavedGame", null);
      if (string != null && string.length() >= 2) {
        loadedGame = new Json().fromJson(GameController.class, string);
      }
    } catch (Exception e) {
      // A missing or unreadable saved game starts a new one.
    }
    savedGame = loadedGame;

    if (savedGame == null) {

      savedGame = new GameController();
      gameLoaded = false;
    }

    savedGame.init(this);

    if (gameLoaded) {

      // A restored game is stepped once with a zero delta before the first frame.
      savedGame.update(0);
    } else {

      // A new game starts on the planet stored in progress, with the pending and current indexes
      // set equal.
      PlanetSelector planetController = savedGame.planetRotation;
      planetController.pendingScreen = achievements.currentPlanet;
      planetController.screenIndex = planetController.pendingScreen;
    }

    statsScreen = new LocalizationLoader(platformNetwork);
    statsScreen.init(this);

    ageVerifyScreen = new AgeVerificationController();
    ageVerifyScreen.init(this);

    if (adController != null) {

      // Ad configuration and launcher message 2 happen here only when no age check is pending.
      if (achievements.isAgeVerificationNeeded() == false) {
        adController.applyCoppaConfig();
        PlatformHandler launcher = adController.launcher;
        if (launcher != null) {
          ((AndroidLauncher) launcher).handler.sendEmptyMessage(2);
        }
      }
    }

    infoScreen = new InfoController();
    infoScreen.init(this);

    signScreen = new SignatureController();
    signScreen.init(this);

    leaderboardScreen = new LeaderboardController();
    leaderboardScreen.init(this);

    scoreboard = new DelegatingListener(platformSound);
    scoreboard.parentController = this;

    creditsScreen = new ConfigHolder(platformCredits);
    creditsScreen.parentController = this;

    planetSpinner = new Carousel() {

      @Override
      public float getPressTime() {

        // Press time used by this button's animation.
        return 0.1f;
      }
    };
    planetSpinner.path.set(game.jumpRect);

    starButton = new Carousel();

    starButton.path.set(game.groundRect);

    launchButton = new Carousel() {

      // isEnabled also gates touches through handleTouch.
      @Override
      public boolean isEnabled() {

        // The launch button works only while waiting to start, before dropsLeft reaches 2, and with a
        // rewarded ad loaded. Once rewardState sets dropsLeft to 2, it stays disabled for that game.
        return (stateMachine.current == gameState) && (savedGame != null) && (savedGame.isWaitingToStart()) && (savedGame.moveState.dropsLeft < 2) && (adController != null) && (adController.launcher != null) && (((AndroidLauncher) adController.launcher).rewardedAdLoaded);
      }

      // Widens the touch area around the button: with width 100, height 100 and skyRect.a minus
      // groundRect.a equal to 120, w is 20, taperWidth is 140 and h is 40, so the call gets -140,
      // -40, 260 and 180, reaching back over starButton's slot.
      @Override
      public c.b.a.p.k getBounds() {

        c.b.a.p.j rect = path.bounds;
        float width = rect.c_4;
        float height = rect.d;
        float w = 0.2f * width;

        float taperWidth = game.skyRect.a - game.groundRect.a;
        taperWidth += w;
        float h = 0.4f * height;
        bounds.c(-taperWidth, -h, taperWidth + width + w, (h * 2) + height);
        return bounds;
      }
    };
    launchButton.path.set(game.skyRect);

    // The pause area is half of screenRect.c_4 wide and 0.18 of it tall, set below groundRect by
    // its height plus twice the gap between groundRect and skyRect.
    float w = c.b.a.p.e_2.a(game.screenRect.c_4 * 0.5f);
    float h = c.b.a.p.e_2.a(game.screenRect.c_4 * 0.18f);

    pauseBounds = new c.b.a.p.j(game.groundRect.a,
            game.groundRect.b - h - (game.skyRect.a - game.groundRect.a - game.groundRect.c_4) * 2,
            w,
            h
    );
    // The pause button is a square 0.12 of screenRect.c_4.
    h = c.b.a.p.e_2.a(game.screenRect.c_4 * 0.12f);

    float cx = (pauseBounds.c_4 / 2) + pauseBounds.a;
    float cy = pauseBounds.b;

    pauseButton = new Carousel() {

      @Override
      public float getPressTime() {

        return 0.3f;
      }

      @Override
      public boolean isEnabled() {
        // The pause button accepts touches exactly when the launch button does.
        return launchButton.isEnabled();
      }
    };

    // Centred on the pause area's midpoint along a, and set 0.7 of its own size below the area's b
    // edge.
    c.b.a.p.j pausePos = new c.b.a.p.j(c.b.a.p.e_2.a(cx - (h / 2)), c.b.a.p.e_2.a(cy - (h * 0.7f)), h, h);
    pauseButton.path.set(pausePos);

    // The ad button is a square 0.06 of screenRect.c_4, centred on the pause area's far a edge
    // with a third of it past the area's top.
    h = c.b.a.p.e_2.a(game.screenRect.c_4 * 0.06f);

    adButton = new Carousel();
    adButton.path.set(new c.b.a.p.j(pauseBounds.a + pauseBounds.c_4 - (h / 2), pauseBounds.b + pauseBounds.d - ((h * 2) / 3), h, h));

    {

      c.b.a.p.j src = game.skyRect;
      // Each trail icon is 0.3 of skyRect.c_4 square and starts inside skyRect.
      float sz = src.c_4 * 0.3f;

      trailLeft = new Meter();
      trailLeftStart = new c.b.a.p.j(src.a + (src.c_4 * 0.1f), src.b + (src.d * 0.3f), sz, sz);
      trailLeftEnd = new c.b.a.p.j(trailLeftStart);
      // Only b differs between start and end: left rises from 0.3 to 1.1 of skyRect's d, mid from
      // 0.2 to 0.9, right from 0.4 to 1.2.
      trailLeftEnd.b = src.b + (src.d * 1.1f);
      trailLeft.path.set(trailLeftStart);
      trailLeft.alpha.set(0);

      trailMid = new Meter();
      trailMidStart = new c.b.a.p.j(src.a + (src.c_4 * 0.45f), src.b + (src.d * 0.2f), sz, sz);
      trailMidEnd = new c.b.a.p.j(trailMidStart);
      trailMidEnd.b = src.b + (src.d * 0.9f);
      trailMid.path.set(trailMidStart);
      trailMid.alpha.set(0);

      trailRight = new Meter();
      trailRightStart = new c.b.a.p.j(src.a + (src.c_4 * 0.7f), src.b + (src.d * 0.4f), sz, sz);
      trailRightEnd = new c.b.a.p.j(trailRightStart);
      trailRightEnd.b = src.b + (src.d * 1.2f);
      trailRight.path.set(trailRightStart);
      trailRight.alpha.set(0);
    }

    musicButton = new Carousel();
    soundButton = new Carousel();
    leaderboardButton = new Carousel();
    rateButton = new Carousel();
    infoButton = new Carousel();

    playButton = new Carousel() {

      @Override
      public float getPressTime() {

        return 0.25f;
      }
    };
    playButton.path.set(game.clipRect);

    // A restored game opens with the menu shown, since the splash leads to PAUSED; a new game
    // opens with it hidden for GAME.
    if (gameLoaded == true) {

      showGameButtons();
    } else {

      hideGameButtons();
    }

    trailsStarted = false;

    {

      rewardActive = false;

      c.b.a.p.j src = game.skyRect;

      rewardIconBounds = new c.b.a.p.j(src);
      // The reward icon has skyRect's size and is centred on the screen in both directions.
      rewardIconBounds.a = (game.screenRect.c_4 / 2) - (game.skyRect.c_4 / 2);
      rewardIconBounds.b = (game.screenRect.d / 2) - (game.skyRect.d / 2);

      rewardTrail = new Meter();
      rewardTrail.path.set(rewardIconBounds);
      rewardTrail.alpha.set(0);
    }

    healthActive = false;

    healthFader = new Tween();
    healthFader.set(0);

    fader = new Tween();
    // The fader starts at 1, like the paused menu, and GAME or the splash sets it to 0.
    fader.set(1);

    lastAction = "PLAY";

    if (achievements.minimumPointsToEnterLeaderboard == 0) {

      scoreboard.onDone();
    }

    // Catch the Android back key (key code 4) and take over input.
    c.b.a.m.a.w input = (c.b.a.m.a.w) b.d.b.a_2.h_2;
    input.z.a(4);
    GameInputHandler inputHandler = new GameInputHandler(this);
    // The handler is swapped under the input object's lock.
    synchronized (input) {
      input.E = inputHandler;
    }
  }

  /**
   * Snaps the menu into its visible slots with no tween; the paused menu and restored games use
   * this.
   */
  public final void showGameButtons() {

    soundButton.path.set(game.cloudRect);
    musicButton.path.set(game.wallRect);
    leaderboardButton.path.set(game.spikeRect);
    rateButton.path.set(game.platformRect);
    infoButton.path.set(game.buttonRect);
    playButton.scale.set(1);
    playButton.alpha.set(1);
  }

  /**
   * Snaps the menu into its hidden slots below the screen; GAME's onEnter and new games use this.
   */
  public final void hideGameButtons() {

    soundButton.path.set(game.labelRect);
    musicButton.path.set(game.iconRect);
    leaderboardButton.path.set(game.menuRect);
    rateButton.path.set(game.bannerRect);
    infoButton.path.set(game.pauseRect);
    playButton.scale.set(0);
    playButton.alpha.set(0);
  }

  /**
   * Puts all three trails back at their start, hides them and clears trailsStarted so GAME can
   * schedule them again.
   */
  public final void resetTrails() {

    trailLeft.path.set(trailLeftStart);
    trailLeft.alpha.set(0);
    trailMid.path.set(trailMidStart);
    trailMid.alpha.set(0);
    trailRight.path.set(trailRightStart);
    trailRight.alpha.set(0);
    trailsStarted = false;
  }

  /**
   * Mirrors PAUSING's stagger with the hide easing, sending each button back to its hidden slot;
   * the play button shrinks and fades from time plus 0.3 to time plus 0.5, after the last slide
   * ends at 0.35.
   */
  public static void animateHideGameButtons(MainController main) {

    float time = main.stateMachine.time;
    float end = time + 0.15f;
    c.b.a.p.d_2 interpolation = Easing.hide;

    main.soundButton.path.moveTo(main.game.labelRect, time, end, interpolation);
    main.musicButton.path.moveTo(main.game.iconRect, time + 0.05f, 0.05f + end, interpolation);
    main.leaderboardButton.path.moveTo(main.game.menuRect, time + 0.1f, 0.1f + end, interpolation);
    main.rateButton.path.moveTo(main.game.bannerRect, end, 0.15f + end, interpolation);
    main.infoButton.path.moveTo(main.game.pauseRect, time + 0.2f, end + 0.2f, interpolation);

    float fadeStart = 0.3f + time;
    float fadeEnd = time + 0.5f;
    main.playButton.scale.tweenTo(0, fadeStart, fadeEnd, interpolation);
    main.playButton.alpha.tweenTo(0, fadeStart, fadeEnd, interpolation);
  }

  @Override
  public void update(float deltaTime) {

    // A disposed controller ignores further frames.
    if (disposed) {

      return;
    }

    // Caps a long frame: a 0.5-second stall advances everything by only 0.1.
    if (deltaTime > 0.1f) {

      deltaTime = 0.1f;
    }

    // The machine steps first, so the tweens below read the updated clock and any state switch
    // made this frame.
    stateMachine.step(deltaTime);

    float stateTime = stateMachine.time;

    // Buttons and tweens are null-checked because they exist only after init.
    if (planetSpinner != null) {

      planetSpinner.update(stateTime);
    }

    if (starButton != null) {

      starButton.update(stateTime);
    }

    if (launchButton != null) {

      launchButton.update(stateTime);
    }

    if (trailLeft != null) {

      trailLeft.update(stateTime);
    }

    if (trailMid != null) {

      trailMid.update(stateTime);
    }

    if (trailRight != null) {

      trailRight.update(stateTime);
    }

    if (rewardTrail != null) {

      rewardTrail.update(stateTime);
    }

    if (musicButton != null) {

      musicButton.update(stateTime);
    }

    if (soundButton != null) {

      soundButton.update(stateTime);
    }

    if (leaderboardButton != null) {

      leaderboardButton.update(stateTime);
    }

    if (rateButton != null) {

      rateButton.update(stateTime);
    }

    if (infoButton != null) {

      infoButton.update(stateTime);
    }

    if (playButton != null) {

      playButton.update(stateTime);
    }

    if (fader != null) {

      fader.update(stateTime);
    }

    if (pauseButton != null) {

      pauseButton.update(stateTime);
    }

    if (adButton != null) {

      adButton.update(stateTime);
    }

    // healthFader advances only while the tooltip is active, so its wobble pauses otherwise.
    if (healthActive == true) {

      healthFader.update(stateTime);
    }

    GameController stateController = savedGame;

    // The indicators are left alone during rewardState. Its onEnter sets dropsLeft to 2, which would
    // light launchButton at once, before the reward trail has reached it.
    if ((stateController != null) && (stateMachine.current != rewardState)) {

      // With dropsLeft 0 both indicators sit at 0.35 alpha. With 1 only starButton is lit, and with 2
      // or more both are lit.
      int state = stateController.moveState.dropsLeft;

      {

        starButton.alpha.set((state >= 1) ? 1 : 0.35f);
      }

      {

        launchButton.alpha.set((state >= 2) ? 1 : 0.35f);
      }
    }
  }

  /**
   * Returns true only when the point hits the button and the button is enabled; otherwise nothing
   * changes and it returns false.
   */
  public static boolean handleTouch(MainController main, Carousel button, c.b.a.p.m point, Action state) {

    boolean result = false;

    if (button.hit(point.a, point.b) &&
        button.isEnabled()
    ) {

      // Records the press at the current machine time and point, which the button's press
      // animation uses.
      button.addFrame(main.stateMachine.time, point.a, point.b);

      result = true;

      // The sound button skips the shared click here, because its own onEnter handles the click
      // while sound is off.
      if (state != main.soundPressedState) {

        main.audio.playClick();
      }

      // Switches directly into the requested state, whatever state is current.
      main.stateMachine.switchTo(state);
    }

    return result;
  }

}
