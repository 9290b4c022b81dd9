package app.core.render;

import app.callback.Marker;

/**
 * The locale role as GameScreen names it.
 */
public interface LocaleRole extends Marker {
}
