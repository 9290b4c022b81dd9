// Stand-in for libGDX's Array under the name c.b.a.t.Array; between the real name and the
// short name a_2 (com.badlogic.gdx.utils.Array <- this <- a_2). Adds no members: the count b and the
// methods are the real name's.
package c.b.a.t;

public class Array<T> extends com.badlogic.gdx.utils.Array<T> {
	public Array() {
	}

	public Array(boolean ordered, int capacity) {
		super(ordered, capacity);
	}
}
