package app.callback;

import app.core.render.AnalyticsRole;

/**
 * The analytics role as AndroidLauncher implements it.
 */
public interface ShareListener extends AnalyticsRole {
}
