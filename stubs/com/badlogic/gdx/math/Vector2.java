// Stand-in for libGDX's Vector2 under its real name. Extends the obfuscated name c.b.a.p.l, so one object
// serves both: it carries the real fields x/y beside l's a/b. The methods write both spellings, and each
// method first takes over whichever spelling the caller wrote last (see sync()).
package com.badlogic.gdx.math;

import c.b.a.p.l;

public class Vector2 extends l {
	public float x, y;
	/** a/b as this object last stored them, to tell which spelling was written since. */
	private float lastA, lastB;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		super(x, y);
	}

	@Override
	public void sync() {
		if (a != lastA || b != lastB) {
			x = a;
			y = b;
		} else {
			a = x;
			b = y;
		}
		lastA = a;
		lastB = b;
	}

	@Override
	protected void put(float nx, float ny) {
		a = x = lastA = nx;
		b = y = lastB = ny;
	}

	public Vector2 set(l v) {
		f(v);
		return this;
	}

	public Vector2 set(float x, float y) {
		put(x, y);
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
		sync();
		float deg = (float) Math.toDegrees(Math.atan2(y, x));
		return deg < 0f ? deg + 360f : deg;
	}

	/** Equal within 0.000001 on both axes. */
	public boolean epsilonEquals(l v) {
		if (v == null) return false;
		sync();
		v.sync();
		return Math.abs(v.a - x) <= 0.000001f && Math.abs(v.b - y) <= 0.000001f;
	}
}
