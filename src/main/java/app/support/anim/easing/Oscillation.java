/*
 * Small sine and cosine helpers that turn an angle t into a swaying value.
 */
package app.support.anim.easing;

/**
 * Sine waves for the zones' swaying scenery. t is in radians; each wave's size is its amplitude
 * argument.
 */
public class Oscillation {
	/** base + amp * sin(t): a value swinging around base. */
	public static float oscillate(float t, float amp, float base) {
		// For example, t of pi/2, amp 3 and base 10 give 13.
		return (float) Math.sin(t) * amp + base;
	}

	/** amp * sin(t + phase). */
	public static float pulse(float t, float phase, float amp) {
		return amp * (float) Math.sin(t + phase);
	}

	/** amp * cos(t + phase). */
	public static float sweep(float t, float phase, float amp) {
		return amp * (float) Math.cos(t + phase);
	}
}
