// Stand-in for Google Mobile Ads' flag registry. With no server to fetch flags from, each flag keeps
// its value.
package c.c.b.a.f.a;

import android.content.Context;

public class e0 {
	/** Initialisation is available (true: the service reports completion itself). */
	public static final q<Boolean> G2 = new q<Boolean>(Boolean.TRUE);

	/** Loads the flags; there are none to load here. */
	public static void a(Context context) {
	}
}
