// Stands in for libGDX's AndroidGraphics (as c.b.a.m.a.l). There is no GL thread: the frames
// run on the main looper (a Handler, one frame every 16 ms of the looper's clock) while the activity
// is resumed. On the first frame with a laid-out game view it calls the listener's create and resize,
// afterwards resize whenever the view's size changes; every frame it works out the delta time (i) and
// its mean (n), counts the frames per second (m_2), hands the queued input to the processor and
// calls the listener's render. a = the game view.
package c.b.a.m.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.math.WindowedMean;

public class l implements Graphics {
    /** Milliseconds between frames. */
    public static final long FRAME_INTERVAL_MS = 16;

    /** The game view. */
    public final c.b.a.m.a.x.b_2 a;
    /** deltaTime, in seconds */
    public float i;
    /** The mean of the last five delta times (0 until there are five). */
    public final WindowedMean n = new WindowedMean(5);
    /** frames per second, counted over the last full second */
    public int m_2;

    private final b_2 app;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            onFrame();
        }
    };
    private boolean running;
    private boolean created;
    private boolean resumePending;
    private boolean disposed;
    private long lastFrameTime;
    private long frameStart;
    private int frames;
    private int width;
    private int height;

    public l(b_2 app, d_2 config, c.b.a.m.a.x.d_2 resolutionStrategy) {
        this.app = app;
        a = new c.b.a.m.a.x.b_2(app, resolutionStrategy);
        // Gdx.gl is set when the graphics is made, while libGDX's AndroidGraphics sets it once the
        // GL surface is created.
        Gdx.gl = new AndroidGL20();
    }

    /** Starts (or restarts) the frames; after a pause, the next frame calls resume first. */
    public void onResume() {
        if (running || disposed) {
            return;
        }
        running = true;
        if (created) {
            resumePending = true;
        }
        handler.post(frame);
    }

    /** Stops the frames and pauses the lifecycle listeners and the application listener. */
    public void onPause() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(frame);
        if (created) {
            synchronized (app.k) {
                for (LifecycleListener listener : app.k) {
                    listener.pause();
                }
            }
            app.f_2.pause();
        }
    }

    /** Stops the frames for good and disposes the lifecycle listeners and the application listener. */
    public void destroy() {
        running = false;
        handler.removeCallbacks(frame);
        if (created && !disposed) {
            synchronized (app.k) {
                for (LifecycleListener listener : app.k) {
                    listener.dispose();
                }
            }
            app.f_2.dispose();
        }
        disposed = true;
    }

    private void onFrame() {
        if (!running) {
            return;
        }
        int viewWidth = a.getWidth();
        int viewHeight = a.getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            // Not laid out yet.
            handler.postDelayed(frame, FRAME_INTERVAL_MS);
            return;
        }
        // Time comes from uptimeMillis, so the deltas move in whole milliseconds. libGDX's
        // AndroidGraphics reads System.nanoTime.
        long time = SystemClock.uptimeMillis() * 1000000L;
        if (!created) {
            created = true;
            lastFrameTime = time;
            frameStart = time;
            width = viewWidth;
            height = viewHeight;
            app.f_2.create();
            app.f_2.resize(width, height);
        } else if (viewWidth != width || viewHeight != height) {
            width = viewWidth;
            height = viewHeight;
            app.f_2.resize(width, height);
        }
        boolean resume = resumePending;
        resumePending = false;
        i = resume ? 0f : (time - lastFrameTime) / 1.0e9f;
        lastFrameTime = time;
        // On a resume frame the zero delta enters the mean here, while libGDX's AndroidGraphics
        // leaves it out.
        n.addValue(i);
        if (resume) {
            synchronized (app.k) {
                for (LifecycleListener listener : app.k) {
                    listener.resume();
                }
            }
            app.f_2.resume();
        }
        if (time - frameStart >= 1000000000L) {
            m_2 = frames;
            frames = 0;
            frameStart = time;
        }
        frames++;
        app.b_4.processEvents();
        app.f_2.render();
        if (running) {
            handler.postDelayed(frame, FRAME_INTERVAL_MS);
        }
    }

    @Override
    public int getWidth() {
        return a.getWidth();
    }

    @Override
    public int getHeight() {
        return a.getHeight();
    }

    @Override
    public float getDensity() {
        return a.getResources().getDisplayMetrics().density;
    }
}
