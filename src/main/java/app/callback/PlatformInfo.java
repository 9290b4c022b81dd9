package app.callback;

/**
 * The analytics role as MainController names it.
 */
public interface PlatformInfo extends AnalyticsListener {
}
