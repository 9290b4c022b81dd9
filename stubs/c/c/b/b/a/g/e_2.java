// Stand-in for Play Core's task executors: a is the main thread's executor. It always posts to the
// main looper, so a listener runs after the call that registered it has returned.
package c.c.b.b.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {
	public static final Executor a = new Executor() {
		@Override
		public void execute(Runnable command) {
			new Handler(Looper.getMainLooper()).post(command);
		}
	};
}
