// Stand-in for Play Core's queued completion listener: runs the listener through its executor.
package c.c.b.b.a.g;

import java.util.concurrent.Executor;

public class g<T> {
	private final Executor executor;
	private final a_2<T> listener;

	public g(Executor executor, a_2<T> listener) {
		this.executor = executor;
		this.listener = listener;
	}

	void onComplete(final r<T> task) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				listener.a(task);
			}
		});
	}
}
