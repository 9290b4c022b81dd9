// Stands in for the OnSystemUiVisibilityChangeListener of libGDX's AndroidVisibilityListener
// (as c.b.a.m.a.t): on any change it asks the application, on its handler, for immersive mode.
package c.b.a.m.a;

import android.view.View;

public class t implements View.OnSystemUiVisibilityChangeListener {
    private final b_2 app;

    public t(u owner, b_2 app) {
        this.app = app;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        app.g_3.post(new Runnable() {
            @Override
            public void run() {
                app.d(true);
            }
        });
    }
}
