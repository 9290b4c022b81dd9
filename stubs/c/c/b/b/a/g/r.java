// Stand-in for Play Core's Task. Listeners are queued (b) and run through their executors once the
// task is complete. The stand-in review never fails a task.
package c.c.b.b.a.g;

import java.util.ArrayDeque;

public class r<T> {
	/** The listener queue. */
	public final ListenerQueue<T> b = new ListenerQueue<T>();

	private final Object lock = new Object();
	private boolean complete;
	private T result;

	/** Runs the queued listeners if the task is complete. */
	public void c() {
		synchronized (lock) {
			if (!complete) {
				return;
			}
		}
		b.flush(this);
	}

	/** getResult */
	public T d() {
		synchronized (lock) {
			if (!complete) {
				throw new IllegalStateException("the task has no result yet");
			}
			return result;
		}
	}

	/** isSuccessful */
	public boolean e() {
		synchronized (lock) {
			return complete;
		}
	}

	void complete(T value) {
		synchronized (lock) {
			if (complete) {
				throw new IllegalStateException("the task was completed before");
			}
			complete = true;
			result = value;
		}
		b.flush(this);
	}

	public static final class ListenerQueue<T> {
		private final ArrayDeque<g<T>> entries = new ArrayDeque<g<T>>();

		/** Queues a listener. */
		public void a(g<T> entry) {
			synchronized (entries) {
				entries.add(entry);
			}
		}

		/** Hands the complete task to each queued listener once. */
		void flush(r<T> task) {
			while (true) {
				g<T> entry;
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
