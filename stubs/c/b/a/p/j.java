// Stand-in for libGDX's Rectangle under its short name c.b.a.p.j: the most derived Rectangle name
// (com.badlogic.gdx.math.Rectangle <- j). Its fields a, b, c_4, d (x, y, width, height) are the base class's.
package c.b.a.p;

public class j extends com.badlogic.gdx.math.Rectangle {
	/** Shared scratch rectangle, overwritten by whoever uses it. */
	public static final j e = new j();

	public j() {
	}

	public j(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public j(com.badlogic.gdx.math.Rectangle r) {
		super(r);
	}

	/** set(x, y, width, height) */
	public j c(float x, float y, float width, float height) {
		set(x, y, width, height);
		return this;
	}
}
