// Stands in for the lifecycle listener libGDX's AndroidApplication registers for its audio (as
// c.b.a.m.a.a_2): pauses and resumes the music with the activity, and frees it at the end.
package c.b.a.m.a;

import com.badlogic.gdx.LifecycleListener;

public class a_2 implements LifecycleListener {
    private final b_2 app;

    public a_2(b_2 app) {
        this.app = app;
    }

    @Override
    public void pause() {
        app.c_4.pause();
    }

    @Override
    public void resume() {
        app.c_4.resume();
    }

    @Override
    public void dispose() {
        app.c_4.dispose();
    }
}
