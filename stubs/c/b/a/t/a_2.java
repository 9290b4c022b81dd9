// Stand-in for libGDX's Array under its short name c.b.a.t.a_2: the most derived Array name
// (com.badlogic.gdx.utils.Array <- c.b.a.t.Array <- a_2). Count field b (libGDX's size); add is c(x).
package c.b.a.t;

public class a_2<T> extends Array<T> {
	public a_2() {
	}

	public a_2(boolean ordered, int capacity) {
		super(ordered, capacity);
	}
}
