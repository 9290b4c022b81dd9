// Stand-in for libGDX's StringBuilder under its obfuscated name c.b.a.t.h0: the most derived StringBuilder name
// (com.badlogic.gdx.utils.StringBuilder <- c.b.a.t.StringBuilder <- h0). Adds the obfuscated field a, the same
// char array as chars; the length is b (from c.b.a.t.StringBuilder).
package c.b.a.t;

public class h0 extends StringBuilder {
	/** The characters (= chars). */
	public char[] a;

	public h0() {
	}

	public h0(int capacity) {
		super(capacity);
	}

	@Override
	protected void setChars(char[] c) {
		super.setChars(c);
		a = c;
	}
}
