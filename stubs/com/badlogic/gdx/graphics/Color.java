// Stand-in for libGDX's Color (com.badlogic.gdx.graphics.Color) under its real name: fields r, g, b, a
// (a = alpha). Base of the Color names: this <- c.b.a.o.Color <- c.b.a.o.a_2. a_2 adds the obfuscated
// spelling a, b, c_4, d (= r, g, b, alpha; its a and b hide the fields here). Colours are created as a_2.
package com.badlogic.gdx.graphics;

import c.b.a.o.a_2;

public class Color {
	public static final a_2 e = new a_2(1f, 1f, 1f, 1f);
	/** Black (the dim overlay). */
	public static final a_2 i = new a_2(0f, 0f, 0f, 1f);
	public static final Color WHITE = e;

	public float r, g, b, a;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		put(r, g, b, a);
	}

	public Color(Color color) {
		color.sync();
		put(color.r, color.g, color.b, color.a);
	}

	/**
	 * Brings every field spelling up to date. A plain Color has only r/g/b/a; a_2 also carries a/b/c_4/d
	 * and takes whichever spelling was written last. Call it before reading the fields of a colour another
	 * class may have written.
	 */
	public void sync() {
	}

	/** Stores a value under every field spelling. */
	protected void put(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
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
		color.sync();
		put(color.r, color.g, color.b, color.a);
		return this;
	}

	/** set(color) */
	public Color e(Color color) {
		return set(color);
	}

	/** toFloatBits: the colour packed as ABGR bytes into a float, as batches take it. */
	public float toFloatBits() {
		sync();
		int bits = ((int) (255 * a) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | (int) (255 * r);
		return Float.intBitsToFloat(bits & 0xfeffffff);
	}

	/** toFloatBits() */
	public float f() {
		return toFloatBits();
	}

	@Override
	public String toString() {
		sync();
		return String.format("%02x%02x%02x%02x", (int) (255 * r), (int) (255 * g), (int) (255 * b), (int) (255 * a));
	}
}
