// Stand-in for libGDX's Color (com.badlogic.gdx.graphics.Color) under its real name. Base of the Color names:
// this <- c.b.a.o.Color <- c.b.a.o.a_2; colours are created as a_2. Its fields a, b, c_4, d (red, green, blue,
// alpha) serve every name.
package com.badlogic.gdx.graphics;

import c.b.a.o.a_2;

public class Color {
	public static final a_2 e = new a_2(1f, 1f, 1f, 1f);
	/** Black (the dim overlay). */
	public static final a_2 i = new a_2(0f, 0f, 0f, 1f);
	public static final Color WHITE = e;

	/** red, green, blue, alpha */
	public float a, b, c_4, d;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		// libGDX clamps each channel to 0..1 here; this stub keeps the values as given.
		put(r, g, b, a);
	}

	public Color(Color color) {
		put(color.a, color.b, color.c_4, color.d);
	}

	private void put(float r, float g, float b, float alpha) {
		a = r;
		this.b = g;
		c_4 = b;
		d = alpha;
	}

	/** Parses "RRGGBB" or "RRGGBBAA", with or without a leading '#'; alpha defaults to 1. */
	public static a_2 valueOf(String hex) {
		String s = hex.charAt(0) == '#' ? hex.substring(1) : hex;
		float r = Integer.parseInt(s.substring(0, 2), 16) / 255f;
		float g = Integer.parseInt(s.substring(2, 4), 16) / 255f;
		float b = Integer.parseInt(s.substring(4, 6), 16) / 255f;
		float a = s.length() >= 8 ? Integer.parseInt(s.substring(6, 8), 16) / 255f : 1f;
		return new a_2(r, g, b, a);
	}

	/** valueOf(hex) */
	public static a_2 h(String hex) {
		return valueOf(hex);
	}

	public Color set(Color color) {
		put(color.a, color.b, color.c_4, color.d);
		return this;
	}

	/** set(color) */
	public Color e(Color color) {
		return set(color);
	}

	/** toFloatBits: the four channels as bytes (alpha highest, red lowest) in the bits of a float. */
	public float toFloatBits() {
		int red = (int) (255 * a);
		int green = (int) (255 * b);
		int blue = (int) (255 * c_4);
		int alpha = (int) (255 * d);
		// The bits go in as they are; libGDX clears the lowest alpha bit so the packed float is
		// never NaN.
		return Float.intBitsToFloat(alpha << 24 | blue << 16 | green << 8 | red);
	}

	/** toFloatBits() */
	public float f() {
		return toFloatBits();
	}

	@Override
	public String toString() {
		return String.format("%02x%02x%02x%02x", (int) (255 * a), (int) (255 * b), (int) (255 * c_4), (int) (255 * d));
	}
}
