package app.callback;

import com.app.engine.callback.Callback;

/**
 * The in-app review role as MainController names it.
 */
public interface PlatformCredits extends Callback {
}
