// Stand-in for libGDX's StringBuilder under its half-renamed name c.b.a.t.StringBuilder; between the real name
// and h0 (com.badlogic.gdx.utils.StringBuilder <- this <- h0). Adds the obfuscated length field b beside the
// real length: the methods write both, and each first takes over whichever was written last (sync()).
package c.b.a.t;

public class StringBuilder extends com.badlogic.gdx.utils.StringBuilder {
	/** The text length (= length). */
	public int b;
	/** b as this object last stored it, to tell which spelling was written since. */
	private int lastB;

	public StringBuilder() {
	}

	public StringBuilder(int capacity) {
		super(capacity);
	}

	@Override
	public void sync() {
		if (b != lastB)
			length = b;
		else
			b = length;
		lastB = b;
	}

	@Override
	protected void setCount(int n) {
		b = length = lastB = n;
	}
}
