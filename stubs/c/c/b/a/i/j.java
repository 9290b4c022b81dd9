// Stand-in for Google Play services' TaskExecutors: a is the main thread's executor. It always posts
// to the main looper, so a listener runs after the call that registered it has returned.
package c.c.b.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
	public static final Executor a = new Executor() {
		@Override
		public void execute(Runnable command) {
			new Handler(Looper.getMainLooper()).post(command);
		}
	};
}
