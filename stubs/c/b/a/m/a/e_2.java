// Stands in for libGDX's AndroidApplicationLogger (obfuscated c.b.a.m.a.e_2): writes to android.util.Log.
package c.b.a.m.a;

import android.util.Log;

public class e_2 {
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void log(String tag, String message, Throwable exception) {
        Log.i(tag, message, exception);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void error(String tag, String message, Throwable exception) {
        Log.e(tag, message, exception);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
