// Stand-in for Google Play services' queued completion listener: runs the listener through its
// executor.
package c.c.b.a.i;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class r<TResult> {
	private final Executor executor;
	private final OnCompleteListener<TResult> listener;

	public r(Executor executor, OnCompleteListener<TResult> listener) {
		this.executor = executor;
		this.listener = listener;
	}

	void onComplete(final Task<TResult> task) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(task);
			}
		});
	}
}
