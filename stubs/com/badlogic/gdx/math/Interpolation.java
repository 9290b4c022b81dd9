// Stand-in for libGDX's Interpolation under its real name; extends the short name c.b.a.p.d_2 and holds the
// named curves the code reaches by their short static names. Which library curve each name was cannot be
// told from the code; each is a curve that suits its callers.
package com.badlogic.gdx.math;

import c.b.a.p.d_2;

public abstract class Interpolation extends d_2 {
	/** Linear (row faders and slides). */
	public static final Interpolation a = new Interpolation() {
		@Override
		public float apply(float t) {
			return t;
		}
	};

	/** Smootherstep, 6t^5 - 15t^4 + 10t^3: a gentle ease in and out (leaderboard tweens). */
	public static final Interpolation e = new Interpolation() {
		@Override
		public float apply(float t) {
			return t * t * t * (t * (t * 6f - 15f) + 10f);
		}
	};

	/** Quadratic ease in, t^2: starts slow (the planet speed ramp). */
	public static final Interpolation h = new Interpolation() {
		@Override
		public float apply(float t) {
			return t * t;
		}
	};

	/** Quadratic ease out, 1 - (1-t)^2: starts fast and settles. */
	public static final Interpolation i = new Interpolation() {
		@Override
		public float apply(float t) {
			return 1f - (1f - t) * (1f - t);
		}
	};

	/** Quadratic ease in and out (slides, turns and flashes). */
	public static final Interpolation j = new Interpolation() {
		@Override
		public float apply(float t) {
			if (t <= 0.5f) return 2f * t * t;
			float u = 1f - t;
			return 1f - 2f * u * u;
		}
	};

	/** Sine ease in and out, (1 - cos(pi t)) / 2 (fades). */
	public static final Interpolation k = new Interpolation() {
		@Override
		public float apply(float t) {
			return (1f - (float) Math.cos(t * Math.PI)) / 2f;
		}
	};
}
