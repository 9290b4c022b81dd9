// Stand-in for Play Core's ReviewManager: the review service (a) and a main-thread Handler (b) for
// result receivers.
package c.c.b.b.a.e;

import android.os.Handler;
import android.os.Looper;

public class c_2 {
	public final g a;
	public final Handler b;

	public c_2(g service) {
		this.a = service;
		this.b = new Handler(Looper.getMainLooper());
	}
}
