// Stand-in for a bucket of static helpers: a null check, and a rise-hold-fall curve used as an alpha.
package c.c.c.e.a;

public final class c_2 {
	/** checkNotNull */
	public static <T> T g(T value, String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}

	/** 0 up to start, rising to 1 at fullFrom, 1 up to fullTo, falling to 0 at end. */
	public static float K(float start, float fullFrom, float fullTo, float end, float t) {
		if (t <= start || t >= end) {
			return 0f;
		}
		if (t < fullFrom) {
			return (t - start) / (fullFrom - start);
		}
		if (t <= fullTo) {
			return 1f;
		}
		return (end - t) / (end - fullTo);
	}
}
