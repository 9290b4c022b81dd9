/*
 * Drives the splash as a chain of Action states in stateMachine, from NONE through LOADING,
 * OPENING, ASSETS_LOADING, WAITING_FOR_TAP and LEAVING to DONE. Four tweens carry the iris, camera
 * offset, roll and arm angle for the renderer. update steps the machine, then brings every tween
 * to the machine's time. Loading work is handed to the parent's loadTracker, and the states read
 * and replace its model, layout and state.
 */
package app.game.controller;

import app.action.Action;
import app.action.ActionRunner;
import app.anim.Tween;
import app.controller.Controller;
import app.model.Timer;
import app.screen.splash.SplashAssetLoader;

/**
 * Runs the splash screen. It loads the splash atlas, opens the splash with an iris, initialises
 * the main controller and loads the game assets while the jumpee waves, then lets the player go on
 * and moves the splash out of view. Drawing is GameScreen's; this holds what it draws from.
 */
public class SplashController extends Controller<MainController> {

    /** 0 shows nothing, between 0 and 1 the iris is opening, 1 shows the whole splash. */
    public final Tween fade = new Tween();
    /** Vertical camera offset, as a fraction of the screen height. */
    public final Tween offset = new Tween();
    /** Camera roll, in degrees. */
    public final Tween rotation = new Tween();
    /** Angle of the jumpee's waving arm, in degrees. */
    public final Tween wheelRotation = new Tween();
    /** Share of the game assets loaded, 0 to 1, for the loading bar. */
    public float progress;

    /** Time spent loading the splash atlas. */
    public final Timer loadTimer = new Timer();
    /** When the splash was first drawn, in ms since the epoch. */
    public long firstRenderTime;

    /**
     * Moves to loadingState on the first step, so the splash loader is created when updating
     * starts rather than at construction.
     */
    public final Action noneState = new Action("NONE") {
        @Override
        public void act(float deltaTime) {
            stateMachine.switchTo(loadingState);
        }
    };

    /** Loads the splash atlas; nothing is drawn yet. */
    public final Action loadingState = new Action("LOADING") {
        @Override
        public void onEnter() {
            AssetLoadController loadTracker = parentController.loadTracker;
            // Replaces whatever model the tracker held; the LOADING act polls this one until it
            // reports done.
            loadTracker.model = new SplashAssetLoader(parentController.game);
        }

        @Override
        public void act(float deltaTime) {
            AssetLoadController loadTracker = parentController.loadTracker;
            loadTimer.elapsed += deltaTime;
            if (loadTracker.model.update()) {
                // Stored in the tracker's layout before switching, so it is in place when OPENING
                // begins.
                loadTracker.layout = loadTracker.model.getAssets();
                stateMachine.switchTo(openingState);
            }
        }
    };

    /** The iris opens on the splash. */
    public final Action openingState = new Action("OPENING") {
        @Override
        public float getDuration() {
            return 0.5f;
        }

        @Override
        public Action getNext() {
            return assetsLoadingState;
        }

        @Override
        public void onEnter() {
            // Stamped on entering OPENING, the first state in which fade rises above 0.
            firstRenderTime = System.currentTimeMillis();
            fade.tweenTo(1.0f, this);
            // The arm waves back and forth every 0.8 s until the splash is done.
            wheelRotation.wobble(0.0f, 25.0f, stateMachine.time, stateMachine.time + 0.4f, -1, true);
        }
    };

    /**
     * The main controller is initialised, which the asset loader needs, then the game assets load
     * while the loading bar fills.
     */
    public final Action assetsLoadingState = new Action("ASSETS_LOADING") {
        @Override
        public void onEnter() {
            // Called once per entry, with a null argument, before the first act, so the parent is
            // initialised before the tracker is updated.
            parentController.init(null);
        }

        @Override
        public void act(float deltaTime) {
            AssetLoadController loadTracker = parentController.loadTracker;
            loadTracker.update(deltaTime);
            // The loader or its style may be null in early frames; progress then keeps its last
            // value.
            if (loadTracker.loader != null && loadTracker.loader.style != null) {
                progress = loadTracker.loader.style.getProgress();
            }
            // Completion is read from the tracker's own state machine; progress is forced to 1 so
            // the bar shows full even if the last style reading fell short.
            if (loadTracker.stateMachine.current == loadTracker.loadedState) {
                progress = 1.0f;
                stateMachine.switchTo(waitingForTapState);
            }
        }
    };

    /** Loaded: the splash stays a moment, or until the player taps. */
    public final Action waitingForTapState = new Action("WAITING_FOR_TAP") {
        @Override
        public float getDuration() {
            return 1.5f;
        }

        @Override
        public Action getNext() {
            return leavingState;
        }
    };

    /** The splash slides up and rolls away, uncovering the game. */
    public final Action leavingState = new Action("LEAVING") {
        @Override
        public float getDuration() {
            return 0.6f;
        }

        @Override
        public Action getNext() {
            return doneState;
        }

        @Override
        public void onEnter() {
            // Both tweens are handed this state, whose duration is 0.6 s, as they head to an
            // offset of -1 screen height and a roll of -20 degrees.
            offset.tweenTo(-1.0f, this);
            rotation.tweenTo(-20.0f, this);
        }
    };

    /** The splash is gone and its atlas released. */
    public final Action doneState = new Action("DONE") {
        @Override
        public void onEnter() {
            // Setting fade back to 0 hides the splash entirely before the loader's resources are
            // released.
            fade.set(0.0f);
            parentController.loadTracker.dispose();
        }
    };

    /**
     * Must stay below noneState's declaration, because instance initializers run in text order and
     * noneState must already be assigned when it is passed here.
     */
    public final ActionRunner stateMachine = new ActionRunner("SplashController.stateMachine", noneState);

    /** True once the splash leaves, when the game under it may be drawn and run. */
    public boolean isFinished() {
        Action current = stateMachine.current;
        // LEAVING counts as finished so the game can be drawn under the splash while it slides
        // away.
        return current == leavingState || current == doneState;
    }

    @Override
    public void update(float deltaTime) {
        // The tracks read the time after this step, so tweens set up in a new state apply at once.
        stateMachine.step(deltaTime);
        float time = stateMachine.time;
        fade.update(time);
        offset.update(time);
        rotation.update(time);
        wheelRotation.update(time);
    }
}
