// Stand-in for libGDX's Vector3 under the name c.b.a.p.Vector3: the most derived of the
// Vector3 names (m <- com.badlogic.gdx.math.Vector3 <- this).
package c.b.a.p;

public class Vector3 extends com.badlogic.gdx.math.Vector3 {
	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		super(x, y, z);
	}

	public Vector3(m v) {
		super(v);
	}
}
