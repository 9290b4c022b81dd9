// Stand-in for libGDX's Vector2 (com.badlogic.gdx.math.Vector2) under its short name c.b.a.p.l.
// Base of the Vector2 names: l <- com.badlogic.gdx.math.Vector2 <- c.b.a.p.Vector2.
// Every name reads the coordinates as the fields a (x) and b (y); the methods here are the short
// names the code calls.
package c.b.a.p;

public class l {
	public float a, b;

	public l() {
	}

	public l(float x, float y) {
		a = x;
		b = y;
	}

	/** set(v) */
	public l f(l v) {
		a = v.a;
		b = v.b;
		return this;
	}

	/** add(v) */
	public l a(l v) {
		a += v.a;
		b += v.b;
		return this;
	}

	/** sub(v) */
	public l g(l v) {
		a -= v.a;
		b -= v.b;
		return this;
	}

	/** scl(s) */
	public l e(float s) {
		a *= s;
		b *= s;
		return this;
	}

	/** nor(): scales to length 1; the zero vector stays zero. */
	public l d() {
		float len = (float) Math.sqrt(a * a + b * b);
		if (len != 0f) {
			a /= len;
			b /= len;
		}
		return this;
	}

	@Override
	public String toString() {
		return "(" + a + "," + b + ")";
	}
}
