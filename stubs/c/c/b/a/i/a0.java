// Stand-in for Google Play services' Task implementation. Listeners are queued (b_4) and run through
// their executors once the task is complete. The stand-in services never fail a task, so a failure
// listener is never called.
package c.c.b.a.i;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class a0<TResult> extends Task<TResult> {
	/** The listener queue. */
	public final ListenerQueue<TResult> b_4 = new ListenerQueue<TResult>();

	private final Object lock = new Object();
	private boolean complete;
	private TResult result;

	@Override
	public boolean isSuccessful() {
		synchronized (lock) {
			return complete;
		}
	}

	@Override
	public TResult getResult() {
		synchronized (lock) {
			if (!complete) {
				throw new IllegalStateException("the task has no result yet");
			}
			return result;
		}
	}

	public void setResult(TResult value) {
		synchronized (lock) {
			if (complete) {
				throw new IllegalStateException("the task was completed before");
			}
			complete = true;
			result = value;
		}
		b_4.flush(this);
	}

	/** Runs the queued listeners if the task is complete. */
	public void p() {
		synchronized (lock) {
			if (!complete) {
				return;
			}
		}
		b_4.flush(this);
	}

	@Override
	public Task<TResult> addOnSuccessListener(Executor executor, final OnSuccessListener<? super TResult> listener) {
		b_4.b(new r<TResult>(executor, new OnCompleteListener<TResult>() {
			@Override
			public void onComplete(Task<TResult> task) {
				if (task.isSuccessful()) {
					listener.onSuccess(task.getResult());
				}
			}
		}));
		p();
		return this;
	}

	/** The task never fails, so the listener is not kept. */
	@Override
	public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
		return this;
	}

	public static final class ListenerQueue<TResult> {
		private final ArrayDeque<r<TResult>> entries = new ArrayDeque<r<TResult>>();

		/** Queues a listener. */
		public void b(r<TResult> entry) {
			synchronized (entries) {
				entries.add(entry);
			}
		}

		/** Hands the complete task to each queued listener once. */
		void flush(Task<TResult> task) {
			while (true) {
				r<TResult> entry;
				synchronized (entries) {
					entry = entries.poll();
				}
				if (entry == null) {
					return;
				}
				entry.onComplete(task);
			}
		}
	}
}
