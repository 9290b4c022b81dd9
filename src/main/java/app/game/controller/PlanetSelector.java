/*
 * Keeps one lazily created scene controller for each of seven zone indices and updates the current
 * zone every frame. While a pending zone differs from the current one, both are updated.
 */
package app.game.controller;

import app.controller.Controller;
import app.game.zones.ForestScene;
import app.game.zones.RainScene;
import app.game.zones.SnowScene;
import app.game.zones.SpaceScene;
import app.game.zones.CandyScene;
import app.game.zones.HomeScene;
import app.game.zones.DesertScene;

public class PlanetSelector extends Controller<GameController> {

    /**
     * Cache filled by getScreen. It is transient, so it is rebuilt rather than restored.
     */
    public transient Controller[] zones;


    /**
     * Only screenIndex is persisted. pendingScreen and speed are reset in init.
     */
    public int screenIndex = 0;
    public transient int pendingScreen;
    public transient float speed;

    @Override
    public void init(GameController c) {
        this.parentController = c;

        zones = new Controller[7];

        // Starting with pendingScreen equal to the current index means init begins with no
        // transition.
        pendingScreen = screenIndex;
        speed = 1.0f;

        // Run an update loop of 0 to post-initialize subscreens
        update(0.0f);
    }

    @Override
    public void update(float deltaTime) {
        Controller screen = getScreen(screenIndex);
        screen.update(deltaTime);

        // Both screens receive the same delta during a transition.
        if (pendingScreen != screenIndex) {
            screen = getScreen(pendingScreen);
            screen.update(deltaTime);
        }
    }

    /**
     * Any index outside 0 to 6 fails on the array access. Each zone is created and given
     * parentController once, then reused.
     */
    public final Controller getScreen(int screenIndex) {
        Controller screen = zones[screenIndex];
        if (screen == null) {
            switch (screenIndex) {
                case 0:
                    screen = new HomeScene();
                    break;
                case 1:
                    screen = new ForestScene();
                    break;
                case 2:
                    screen = new SnowScene();
                    break;
                case 3:
                    screen = new DesertScene();
                    break;
                case 4:
                    screen = new SpaceScene();
                    break;
                case 5:
                    screen = new RainScene();
                    break;
                case 6:
                    screen = new CandyScene();
                    break;
            }
            zones[screenIndex] = screen;
            screen.init(parentController);
        }
        return screen;
    }


}
