// Stand-in for libGDX's StringBuilder under its short name c.b.a.t.h0: the most derived StringBuilder name
// (com.badlogic.gdx.utils.StringBuilder <- h0). Adds no members: the fields a (chars) and b (length) and the
// methods are the real name's.
package c.b.a.t;

public class h0 extends com.badlogic.gdx.utils.StringBuilder {
	public h0() {
	}

	public h0(int capacity) {
		super(capacity);
	}
}
