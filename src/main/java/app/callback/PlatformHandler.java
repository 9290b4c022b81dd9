package app.callback;

/**
 * The ads role. Receivers cast it to AndroidLauncher to reach its ad handler.
 */
public interface PlatformHandler {
}
