// Stand-in for libGDX's Array under its half-renamed name c.b.a.t.Array; between the real name and the
// obfuscated a_2 (com.badlogic.gdx.utils.Array <- this <- a_2). Adds the obfuscated count field b, kept equal
// to size by every change.
package c.b.a.t;

public class Array<T> extends com.badlogic.gdx.utils.Array<T> {
	/** The item count (= size). */
	public int b;

	public Array() {
	}

	public Array(boolean ordered, int capacity) {
		super(ordered, capacity);
	}

	@Override
	protected void setSize(int n) {
		size = b = n;
	}
}
