// Stand-in for a Google Mobile Ads host helper that initialisation calls first; it has nothing to set up
// here.
package c.c.b.a.f.a;

import android.content.Context;

public class cb {
	public static cb b;

	public void a(Context context, String appId) {
	}
}
