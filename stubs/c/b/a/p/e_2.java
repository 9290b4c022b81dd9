// Stand-in for libGDX's MathUtils (com.badlogic.gdx.math.MathUtils) under its short name c.b.a.p.e_2.
// Base of the MathUtils names (e_2 <- c.b.a.p.MathUtils <- com.badlogic.gdx.math.MathUtils); all members are
// static and declared here under both of their names, so each name reaches all of them.
package c.b.a.p;

import java.util.Random;

public class e_2 {
	/** The shared random generator. */
	public static Random random = new Random();

	/** ceil(value) as an int */
	public static int a(float value) {
		return (int) Math.ceil(value);
	}

	/** floor(value) as an int */
	public static int e(float value) {
		return (int) Math.floor(value);
	}

	/** clamp(float) */
	public static float b(float value, float min, float max) {
		return clamp(value, min, max);
	}

	/** clamp(int) */
	public static int c(int value, int min, int max) {
		return clamp(value, min, max);
	}

	/** lerp(from, to, progress) */
	public static float g(float from, float to, float progress) {
		return lerp(from, to, progress);
	}

	/** cosDeg */
	public static float d(float degrees) {
		return cosDeg(degrees);
	}

	/** sinDeg */
	public static float m(float degrees) {
		return sinDeg(degrees);
	}

	/** sin(radians) */
	public static float l(float radians) {
		return sin(radians);
	}

	/** nextPowerOfTwo: the smallest power of two at least value (1 for value <= 0). */
	public static int h(int value) {
		if (value <= 1) return 1;
		return Integer.highestOneBit(value - 1) << 1;
	}

	/** random(): 0 inclusive to 1 exclusive */
	public static float i() {
		return random.nextFloat();
	}

	/** random(start, end) for floats */
	public static float j(float start, float end) {
		return random(start, end);
	}

	/** random(start, end) for ints, both ends inclusive */
	public static int k(int start, int end) {
		return random(start, end);
	}

	public static float clamp(float value, float min, float max) {
		if (value < min) return min;
		if (value > max) return max;
		return value;
	}

	public static int clamp(int value, int min, int max) {
		if (value < min) return min;
		if (value > max) return max;
		return value;
	}

	public static float lerp(float from, float to, float progress) {
		return from + (to - from) * progress;
	}

	public static float sin(float radians) {
		// Exact Math.sin here, as in sinDeg and cosDeg; libGDX reads a lookup table, so its values
		// differ slightly.
		return (float) Math.sin(radians);
	}

	public static float sinDeg(float degrees) {
		return (float) Math.sin(Math.toRadians(degrees));
	}

	public static float cosDeg(float degrees) {
		return (float) Math.cos(Math.toRadians(degrees));
	}

	/** A random float from start (inclusive) to end (exclusive). */
	public static float random(float start, float end) {
		return start + random.nextFloat() * (end - start);
	}

	/** A random int from start to end, both inclusive. */
	public static int random(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}
}
