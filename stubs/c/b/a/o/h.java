// Stands in for libGDX's OrthographicCamera under its short name c.b.a.o.h: the most derived of
// the camera names (Camera <- OrthographicCamera <- h).
package c.b.a.o;

public class h extends com.badlogic.gdx.graphics.OrthographicCamera {
}
