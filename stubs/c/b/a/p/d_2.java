// Stand-in for libGDX's Interpolation (com.badlogic.gdx.math.Interpolation) under its short name
// c.b.a.p.d_2: a curve from 0..1 onto 0..1. Base of com.badlogic.gdx.math.Interpolation, which holds the
// other named curves; every curve object is created as that real name.
package c.b.a.p;

import com.badlogic.gdx.math.Interpolation;

public abstract class d_2 {
	/** Smoothstep, 3t^2 - 2t^3: eases in and out (used where the code names d_2.d). */
	public static final d_2 d = new Interpolation() {
		@Override
		public float apply(float a) {
			return a * a * (3f - 2f * a);
		}
	};

	/** The curve's value at progress a (0..1). */
	public abstract float apply(float a);

	/** apply(start, end, a): start + (end - start) * apply(a) */
	public float apply(float start, float end, float a) {
		return start + (end - start) * apply(a);
	}

	/** apply(start, end, a) */
	public float b(float start, float end, float a) {
		return apply(start, end, a);
	}
}
