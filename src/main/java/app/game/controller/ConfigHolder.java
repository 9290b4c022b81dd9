/*
 * Controller under MainController that keeps the Callback given to its constructor.
 */
package app.game.controller;

import com.app.engine.callback.Callback;
import app.controller.Controller;

public class ConfigHolder extends Controller<MainController> {

    public final Callback config;

    public ConfigHolder(Callback config) {
        this.config = config;
    }
}
