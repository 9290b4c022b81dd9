// Stand-in for Firebase Analytics. There is no analytics server here: every event is accepted and
// written to the log (Logcat) with its parameters.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public final class FirebaseAnalytics {
	private static FirebaseAnalytics instance;

	/** The event recorder. */
	public final Recorder a = new Recorder();

	private FirebaseAnalytics() {
	}

	/**
	 * The context is ignored here, while Firebase's getInstance uses it to set up analytics for
	 * the app.
	 */
	public static FirebaseAnalytics getInstance(Context context) {
		synchronized (FirebaseAnalytics.class) {
			if (instance == null) {
				instance = new FirebaseAnalytics();
			}
			return instance;
		}
	}

	public static final class Recorder {
		/**
		 * Logs one event. origin null means the app itself; the two flags and the timestamp are not
		 * used here.
		 */
		public void e(String origin, String name, Bundle params, boolean flag1, boolean flag2, Long timestamp) {
			StringBuilder text = new StringBuilder("Logging event: ").append(name).append(" {");
			if (params != null) {
				String separator = "";
				for (String key : new TreeSet<String>(params.keySet())) {
					text.append(separator).append(key).append('=').append(params.get(key));
					separator = ", ";
				}
			}
			text.append('}');
			if (origin != null) {
				text.append(" origin=").append(origin);
			}
			Log.i("FirebaseAnalytics", text.toString());
		}
	}
}
