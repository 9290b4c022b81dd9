// Stands in for libGDX's Gdx statics (app, graphics, audio, input, files, net) under their short
// names, together with a few unrelated static helpers of the ads SDK and Play Core (log lines,
// argument check, component enabling) that the code also reaches through b.d.b.a_2.
package b.d.b;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;

public class a_2 {
    /** Gdx.app */
    public static Application e;
    /** Gdx.graphics */
    public static Graphics f_2;
    /** Gdx.audio */
    public static Audio g;
    /** Gdx.input */
    public static Input h_2;
    /** Gdx.files */
    public static Files i_3;
    /** Gdx.net */
    public static Net j_2;

    private static final String ADS_TAG = "Ads";

    /** Error line of the ads SDK, with its exception. */
    public static void k4(String msg, Throwable t) {
        Log.e(ADS_TAG, msg, t);
    }

    /** Error line of the ads SDK, with its exception. */
    public static void a4(String msg, Throwable t) {
        Log.e(ADS_TAG, msg, t);
    }

    /** Error line of the ads SDK, with its exception. */
    public static void f4(String msg, Throwable t) {
        Log.e(ADS_TAG, msg, t);
    }

    /** Warning line of the ads SDK. */
    public static void s4(String msg) {
        Log.w(ADS_TAG, msg);
    }

    /** Argument check: throws when the condition is false. */
    public static void l(boolean condition, String msg) {
        if (!condition) {
            throw new IllegalArgumentException(msg);
        }
    }

    /** Puts the component into the given enabled state unless it is already in it. */
    public static void i0(PackageManager pm, ComponentName component, int state) {
        if (pm.getComponentEnabledSetting(component) != state) {
            pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
        }
    }
}
