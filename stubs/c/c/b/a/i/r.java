// Stand-in for Google Play services' queued completion listener: runs the listener through its
// executor.
package c.c.b.a.i;

import java.util.concurrent.Executor;

public class r<TResult> {
	private final Executor executor;
	private final d_2<TResult> listener;

	public r(Executor executor, d_2<TResult> listener) {
		this.executor = executor;
		this.listener = listener;
	}

	void onComplete(final h<TResult> task) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				listener.a(task);
			}
		});
	}
}
