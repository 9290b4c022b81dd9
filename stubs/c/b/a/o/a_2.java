// Stand-in for libGDX's Color under its obfuscated name c.b.a.o.a_2: the most derived Color name
// (com.badlogic.gdx.graphics.Color <- c.b.a.o.Color <- a_2). Read through a_2, the channels are the fields
// a, b, c_4, d (red, green, blue, alpha); these hide the real r/g/b/a fields' a (alpha) and b (blue). The
// methods write both spellings, and each first takes over whichever spelling was written last (sync()).
package c.b.a.o;

public class a_2 extends Color {
	public float a, b, c_4, d;
	/** a/b/c_4/d as this object last stored them, to tell which spelling was written since. */
	private float lastA, lastB, lastC, lastD;

	public a_2() {
	}

	public a_2(float r, float g, float b, float a) {
		super(r, g, b, a);
	}

	public a_2(com.badlogic.gdx.graphics.Color color) {
		super(color);
	}

	@Override
	public void sync() {
		com.badlogic.gdx.graphics.Color real = this;
		if (a != lastA || b != lastB || c_4 != lastC || d != lastD) {
			real.r = a;
			real.g = b;
			real.b = c_4;
			real.a = d;
		} else {
			a = real.r;
			b = real.g;
			c_4 = real.b;
			d = real.a;
		}
		lastA = a;
		lastB = b;
		lastC = c_4;
		lastD = d;
	}

	@Override
	protected void put(float r, float g, float b, float a) {
		super.put(r, g, b, a);
		this.a = lastA = r;
		this.b = lastB = g;
		c_4 = lastC = b;
		d = lastD = a;
	}
}
