package app.core.render;

import app.callback.PlatformHandler;

/**
 * The ads role as GameScreen names it.
 */
public interface AdsRole extends PlatformHandler {
}
