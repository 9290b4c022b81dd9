// Stand-in for Google Mobile Ads' main-thread poster.
package c.c.b.a.f.a;

import android.os.Handler;
import android.os.Looper;

public class zk {
	public static final Handler b = new Handler(Looper.getMainLooper());
}
