package com.app.engine.callback;

/**
 * The in-app review role. Receivers cast it to AndroidLauncher to start the review.
 */
public interface Callback {
}
