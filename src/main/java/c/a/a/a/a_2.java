// Oscillation under the obfuscated name RainScene and ForestScene use: m = oscillate, a = pulse,
// b = sweep.
package c.a.a.a;

import app.support.anim.easing.Oscillation;

public class a_2 extends Oscillation {
	public static float m(float t, float amp, float base) {
		return oscillate(t, amp, base);
	}

	public static float a(float t, float phase, float amp) {
		return pulse(t, phase, amp);
	}

	public static float b(float t, float phase, float amp) {
		return sweep(t, phase, amp);
	}
}
