// Stand-in for libGDX's Rectangle under its obfuscated name c.b.a.p.j: the most derived Rectangle name
// (com.badlogic.gdx.math.Rectangle <- c.b.a.p.Rectangle <- j). It carries the obfuscated fields a, b, c_4, d
// (x, y, width, height) beside the inherited real ones. The methods write both spellings, and each method
// first takes over whichever spelling was written last (sync()).
package c.b.a.p;

public class j extends Rectangle {
	/** Shared scratch rectangle, overwritten by whoever uses it. */
	public static final j e = new j();

	public float a, b, c_4, d;
	/** a/b/c_4/d as this object last stored them, to tell which spelling was written since. */
	private float lastA, lastB, lastC, lastD;

	public j() {
	}

	public j(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public j(com.badlogic.gdx.math.Rectangle r) {
		super(r);
	}

	@Override
	public void sync() {
		if (a != lastA || b != lastB || c_4 != lastC || d != lastD) {
			x = a;
			y = b;
			width = c_4;
			height = d;
		} else {
			a = x;
			b = y;
			c_4 = width;
			d = height;
		}
		lastA = a;
		lastB = b;
		lastC = c_4;
		lastD = d;
	}

	@Override
	protected void put(float x, float y, float width, float height) {
		super.put(x, y, width, height);
		a = lastA = x;
		b = lastB = y;
		c_4 = lastC = width;
		d = lastD = height;
	}

	/** set(x, y, width, height) */
	public j c(float x, float y, float width, float height) {
		put(x, y, width, height);
		return this;
	}
}
