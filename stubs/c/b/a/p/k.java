// Stand-in for libGDX's Shape2D (com.badlogic.gdx.math.Shape2D) under its short name c.b.a.p.k.
// The real name com.badlogic.gdx.math.Shape2D extends it.
package c.b.a.p;

public interface k {
	/** contains(x, y) */
	boolean a(float x, float y);
}
