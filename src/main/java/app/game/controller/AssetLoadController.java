package app.game.controller;

import app.action.Action;
import app.action.ActionRunner;
import app.controller.Controller;
import app.model.Timer;
import game.resources.AssetLoader;
import game.resources.GameAssets;
import app.screen.splash.SplashAssetLoader;
import app.screen.splash.SplashAssets;

/** Controller that loads the game assets */
public class AssetLoadController extends Controller<MainController> {
    // STATES
    // NONE is a placeholder state that switches straight to LOADING
    public final Action idleState = new Action("NONE") {
        @Override
        public void act(float dt) {
            stateMachine.switchTo(loadingState);
        }
    };
    public final Action loadingState = new Action("LOADING") {

        @Override
        public void onEnter() {
            // The loader is created only once, so entering LOADING again continues the same loader
            // instead of starting over.
            if (loader == null) {
                loader = new AssetLoader(parentController);
            }
        }

        @Override
        public void act(float dt) {
            // update() returning true means loading finished. Assets are read only then, and
            // LOADED has no act, so stepping stops polling the loader.
            loadTimer.elapsed += dt;
            if (loader.update()) {
                assets = loader.getAssets();
                stateMachine.switchTo(loadedState);
            }
        }
    };
    public final Action loadedState = new Action("LOADED");

    public final ActionRunner stateMachine = new ActionRunner("AssetsController.stateMachine", idleState);

    public AssetLoader loader;
    public GameAssets assets;
    /** Time spent in LOADING, for analytics. */
    public final Timer loadTimer = new Timer();

    public SplashAssetLoader model;
    public SplashAssets layout;

    /**
     * Only the splash fields are released; loader and assets stay set.
     */
    public void dispose() {
        if (model != null) {
            model.dispose();
            model = null;
        }
        layout = null;
    }

    @Override
    public void update(float dt) {
        stateMachine.step(dt);
    }
}
