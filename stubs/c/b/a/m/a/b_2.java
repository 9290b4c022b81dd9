// Stands in for libGDX's AndroidApplication (as c.b.a.m.a.b_2): the Activity the launcher
// extends. The launcher's onCreate fills the fields itself (as AndroidApplication.initialize does):
// a = graphics, b_4 = input, c_4 = audio, d = files, e = net, f_2 = the application listener,
// g_3 = its handler, k = the lifecycle listeners, m_2 = the log level, n = the logger,
// o = useImmersiveMode. The activity's lifecycle drives the frames (started on resume) and the
// listener's pause, resume and dispose. No field is named b or c: the subclass writes b.d.b... and
// c.b.a... inline.
package c.b.a.m.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Preferences;

public class b_2 extends Activity implements Application {
    /** graphics */
    public l a;
    /** input */
    public w b_4;
    /** audio */
    public v c_4;
    /** files */
    public i d;
    /** net */
    public p e;
    /** the application listener */
    public ApplicationAdapter f_2;
    /** handler */
    public android.os.Handler g_3;
    /** lifecycle listeners (also their lock) */
    public final c.b.a.t.a_2<LifecycleListener> k = new c.b.a.t.a_2<LifecycleListener>();
    /** logLevel: 2, the level at which the launcher logs what it tells (info) */
    public int m_2 = 2;
    /** logger */
    public e_2 n;
    /** useImmersiveMode */
    public boolean o;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** createInput: the input on the graphics' game view. */
    public w b(d_2 config) {
        return new w(this, this, a.a, config);
    }

    /** useImmersiveMode: hides the system bars (from API 19). */
    public void d(boolean use) {
        if (!use || android.os.Build.VERSION.SDK_INT < 19) {
            return;
        }
        View view = getWindow().getDecorView();
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        d(o);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (a != null) {
            b.d.b.a_2.e = this;
            b.d.b.a_2.h_2 = b_4;
            b.d.b.a_2.g = c_4;
            b.d.b.a_2.i_3 = d;
            b.d.b.a_2.f_2 = a;
            b.d.b.a_2.j_2 = e;
            a.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (a != null) {
            a.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The listener is disposed here, on destroy. libGDX's AndroidApplication does this in
        // onPause once the activity is finishing.
        if (a != null) {
            a.destroy();
        }
        super.onDestroy();
    }

    @Override
    public Preferences getPreferences(String name) {
        return new q(getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** exit: finishes the activity (on its handler). */
    @Override
    public void k() {
        // With no handler the activity finishes at once. libGDX's AndroidApplication always posts
        // finish to its handler.
        if (g_3 != null) {
            g_3.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
