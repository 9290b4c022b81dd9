// Stand-in for libGDX's Vector2 under its real name. Extends the short name c.b.a.p.l, so one object
// serves both; the coordinates are l's fields a (x) and b (y), and the real method names hand on to l's.
package com.badlogic.gdx.math;

import c.b.a.p.l;

public class Vector2 extends l {
	public Vector2() {
	}

	public Vector2(float x, float y) {
		super(x, y);
	}

	public Vector2 set(l v) {
		f(v);
		return this;
	}

	public Vector2 set(float x, float y) {
		a = x;
		b = y;
		return this;
	}

	public Vector2 add(l v) {
		a(v);
		return this;
	}

	public Vector2 sub(l v) {
		g(v);
		return this;
	}

	public Vector2 scl(float s) {
		e(s);
		return this;
	}

	public Vector2 nor() {
		d();
		return this;
	}

	/** angle(): degrees from the x axis, counter-clockwise, in [0, 360). */
	public float b() {
		float deg = (float) Math.toDegrees(Math.atan2(b, a));
		return deg < 0f ? deg + 360f : deg;
	}

	/** Equal within 0.000001 on both axes. */
	public boolean epsilonEquals(l v) {
		if (v == null) return false;
		return Math.abs(v.a - a) <= 0.000001f && Math.abs(v.b - b) <= 0.000001f;
	}
}
