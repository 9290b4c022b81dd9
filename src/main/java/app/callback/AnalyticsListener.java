/*
 * Declares the single method that the analytics role interfaces extending it inherit.
 */
package app.callback;

/**
 * The analytics role: receives each event with its parameters, or null when it has none.
 */
public interface AnalyticsListener {
	void logEvent(String eventId, c.b.a.t.b_2<String, Object> params);
}
