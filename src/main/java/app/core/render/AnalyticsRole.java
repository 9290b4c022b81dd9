package app.core.render;

import app.callback.PlatformInfo;

/**
 * The analytics role as GameScreen names it.
 */
public interface AnalyticsRole extends PlatformInfo {
}
