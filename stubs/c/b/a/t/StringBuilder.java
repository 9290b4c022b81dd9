// Stand-in for libGDX's StringBuilder under its half-renamed name c.b.a.t.StringBuilder; between the real name
// and h0 (com.badlogic.gdx.utils.StringBuilder <- this <- h0). Adds no members: the fields a (chars) and
// b (length) and the methods are the real name's.
package c.b.a.t;

public class StringBuilder extends com.badlogic.gdx.utils.StringBuilder {
	public StringBuilder() {
	}

	public StringBuilder(int capacity) {
		super(capacity);
	}
}
