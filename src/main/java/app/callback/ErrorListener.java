package app.callback;

import app.core.render.ReviewRole;

/**
 * The in-app review role as AndroidLauncher implements it.
 */
public interface ErrorListener extends ReviewRole {
}
