// Stand-in for Firestore's Blob: bytes held as a ByteString (which copies them in and out).
package c.c.d.l;

import c.c.g.i;

public class a_2 {
	public final i a;

	public a_2(i bytes) {
		this.a = bytes;
	}

	@Override
	public String toString() {
		return "Blob(" + a.L().length + " bytes)";
	}
}
