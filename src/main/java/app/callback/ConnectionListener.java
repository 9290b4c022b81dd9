package app.callback;

import app.core.render.AdsRole;

/**
 * The ads role as AndroidLauncher implements it.
 */
public interface ConnectionListener extends AdsRole {
}
