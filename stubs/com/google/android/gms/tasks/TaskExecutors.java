// Stand-in for Google Play services' TaskExecutors (com.google.android.gms.tasks.TaskExecutors): MAIN_THREAD
// always posts to the main looper, so a listener runs after the call that registered it has returned.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
	public static final Executor MAIN_THREAD = new Executor() {
		@Override
		public void execute(Runnable command) {
			new Handler(Looper.getMainLooper()).post(command);
		}
	};
}
