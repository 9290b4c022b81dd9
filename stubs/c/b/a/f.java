// Stands in for libGDX's InputAdapter (an InputProcessor that handles nothing), named c.b.a.f.
// a = keyDown, b = touchDown, c = touchDragged. It declares no fields: subclasses write b.d.b... and
// c.b.a... inline.
package c.b.a;

/**
 * Unlike libGDX's InputAdapter, it implements no InputProcessor and has no keyTyped, mouseMoved or
 * scrolled.
 */
public class f {
    /** keyDown */
    public boolean a(int keycode) {
        return false;
    }

    /** touchDown, in screen pixels with y down. */
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /** touchDragged, in screen pixels with y down. */
    public boolean c(int screenX, int screenY, int pointer) {
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }
}
