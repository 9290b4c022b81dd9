package app.core.render;

import app.callback.PlatformCredits;

/**
 * The in-app review role as GameScreen names it.
 */
public interface ReviewRole extends PlatformCredits {
}
