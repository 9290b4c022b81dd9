/*
 * Passes each onData map and each onDone call through to the listener given at construction. When
 * that listener is null, both calls are ignored.
 */
package app.game.controller;

import app.callback.DataListener;
import app.controller.Controller;
import java.util.Map;

public class DelegatingListener extends Controller<MainController> implements DataListener {

    public final DataListener delegate;

    public DelegatingListener(DataListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onData(Map<String, Object> data) {
        if (delegate != null) {
            delegate.onData(data);
        }
    }

    @Override
    public void onDone() {
        if (delegate != null) {
            delegate.onDone();
        }
    }
}
