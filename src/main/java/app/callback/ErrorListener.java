package app.callback;

import app.core.render.OverlayRenderer;

/**
 * The in-app review role as AndroidLauncher implements it.
 */
public interface ErrorListener extends OverlayRenderer {
}
