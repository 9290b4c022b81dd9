// Stand-in for libGDX's Vector2 (com.badlogic.gdx.math.Vector2) under its obfuscated name c.b.a.p.l.
// Base of the Vector2 names: l <- com.badlogic.gdx.math.Vector2 <- c.b.a.p.Vector2.
// Here the coordinates are the fields a (x) and b (y); the methods are the obfuscated names the code calls.
package c.b.a.p;

public class l {
	public float a, b;

	public l() {
	}

	public l(float x, float y) {
		put(x, y);
	}

	/**
	 * Brings every field spelling of this vector up to date. A plain l has only a/b; the subclasses
	 * that also carry x/y take whichever spelling was written last. Call it before reading the fields of
	 * a vector another class may have written.
	 */
	public void sync() {
	}

	/** Stores a value under every field spelling. */
	protected void put(float x, float y) {
		a = x;
		b = y;
	}

	/** set(v) */
	public l f(l v) {
		v.sync();
		put(v.a, v.b);
		return this;
	}

	/** add(v) */
	public l a(l v) {
		sync();
		v.sync();
		put(a + v.a, b + v.b);
		return this;
	}

	/** sub(v) */
	public l g(l v) {
		sync();
		v.sync();
		put(a - v.a, b - v.b);
		return this;
	}

	/** scl(s) */
	public l e(float s) {
		sync();
		put(a * s, b * s);
		return this;
	}

	/** nor(): scales to length 1; the zero vector stays zero. */
	public l d() {
		sync();
		float len = (float) Math.sqrt(a * a + b * b);
		if (len != 0f) put(a / len, b / len);
		return this;
	}

	@Override
	public String toString() {
		sync();
		return "(" + a + "," + b + ")";
	}
}
