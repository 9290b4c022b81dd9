// Stands in for libGDX's AndroidInput (as c.b.a.m.a.w). It listens to the game view: each
// MotionEvent becomes touch down / dragged / up events and each key event key down / up, queued until
// the next frame, when processEvents hands them to the installed processor E before the frame is
// rendered. A key in z (keysToCatch) is consumed, so the back key (4) stays in the game once caught.
package c.b.a.m.a;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.utils.IntSet;

import java.util.ArrayList;
import java.util.List;

public class w implements Input, View.OnTouchListener, View.OnKeyListener {
    private static final int KEY_DOWN = 0, KEY_UP = 1, TOUCH_DOWN = 2, TOUCH_UP = 3, TOUCH_DRAGGED = 4;

    private static final class Event {
        final int type, x, y, pointer, keyCode;

        Event(int type, int x, int y, int pointer, int keyCode) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.pointer = pointer;
            this.keyCode = keyCode;
        }
    }

    /** keysToCatch */
    public final IntSet z = new IntSet();
    /** The input processor; written under the lock of this object. */
    public c.b.a.f E;

    private final List<Event> queue = new ArrayList<Event>();

    /**
     * The application and config are ignored here and no sensors are registered. libGDX's
     * AndroidInput reads settings such as the accelerometer and the touch sleep time from config.
     */
    public w(b_2 app, Context context, View view, d_2 config) {
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        synchronized (this) {
            int action = event.getActionMasked();
            int index = event.getActionIndex();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    add(TOUCH_DOWN, event, index);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    add(TOUCH_UP, event, index);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int n = 0; n < event.getPointerCount(); n++) {
                        add(TOUCH_DRAGGED, event, n);
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    private void add(int type, MotionEvent event, int index) {
        queue.add(new Event(type, (int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0));
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        synchronized (this) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // No key-typed event is ever queued, while libGDX's AndroidInput also queues
                // keyTyped events that carry the key's character.
                queue.add(new Event(KEY_DOWN, 0, 0, 0, keyCode));
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                queue.add(new Event(KEY_UP, 0, 0, 0, keyCode));
            }
            return z.contains(keyCode);
        }
    }

    /** Hands the queued events, in order, to the processor (dropped when there is none). */
    public void processEvents() {
        List<Event> events;
        synchronized (this) {
            events = new ArrayList<Event>(queue);
            queue.clear();
        }
        // No touch or key state is kept while events are handed on, so there is nothing like
        // isTouched or justTouched. libGDX's AndroidInput updates that state as it processes
        // events.
        for (Event event : events) {
            c.b.a.f processor;
            synchronized (this) {
                processor = E;
            }
            if (processor == null) {
                continue;
            }
            switch (event.type) {
                case KEY_DOWN:
                    processor.a(event.keyCode);
                    break;
                case KEY_UP:
                    processor.keyUp(event.keyCode);
                    break;
                case TOUCH_DOWN:
                    processor.b(event.x, event.y, event.pointer, 0);
                    break;
                case TOUCH_UP:
                    processor.touchUp(event.x, event.y, event.pointer, 0);
                    break;
                case TOUCH_DRAGGED:
                    processor.c(event.x, event.y, event.pointer);
                    break;
                default:
                    break;
            }
        }
    }
}
