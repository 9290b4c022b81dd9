// Stand-in for libGDX's Vector2 under the name c.b.a.p.Vector2: the most derived of the
// Vector2 names (l <- com.badlogic.gdx.math.Vector2 <- this), so it is usable as any of them.
package c.b.a.p;

public class Vector2 extends com.badlogic.gdx.math.Vector2 {
	public Vector2() {
	}

	public Vector2(float x, float y) {
		super(x, y);
	}
}
