package app.callback;

import app.core.render.BackgroundRenderer;

/**
 * The ads role as AndroidLauncher implements it.
 */
public interface ConnectionListener extends BackgroundRenderer {
}
