// Stand-in for Play Core's in-app review service. There is no Play Store to bind to here, so a review
// request is answered at once.
package c.c.b.b.a.e;

import android.content.Context;
import android.util.Log;

public class g {
	/** The review logger. */
	public static final Logger c_4 = new Logger("PlayCore");

	/** The connection the requests run on. */
	public final Connection a = new Connection();
	/** The package name. */
	public final String b;

	public g(Context context) {
		this.b = context.getPackageName();
	}

	public static final class Logger {
		private final String tag;

		Logger(String tag) {
			this.tag = tag;
		}

		/** Logs at the given priority (android.util.Log's), formatted with String.format. */
		public void b(int priority, String format, Object[] args) {
			Log.println(priority, tag, String.format(format, args));
		}
	}

	public static final class Connection {
		/** Runs a request. */
		public void a(e_2 request) {
			request.run();
		}
	}
}
