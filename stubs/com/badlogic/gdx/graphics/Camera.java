// Stands in for libGDX's com.badlogic.gdx.graphics.Camera, with the field names the code reads
// (short names): a = position, b_4 = direction, c_4 = up, f = combined, j = viewportWidth,
// k = viewportHeight, m = a scratch vector. Base of OrthographicCamera and c.b.a.o.h.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

import c.b.a.p.m;

public abstract class Camera {
    /** position */
    public final m a = new c.b.a.p.Vector3();
    /** direction */
    public final m b_4 = new c.b.a.p.Vector3(0f, 0f, -1f);
    /** up */
    public final m c_4 = new c.b.a.p.Vector3(0f, 1f, 0f);
    /** projection * view */
    public final Matrix4 f = new Matrix4();
    /** viewportWidth */
    public float j;
    /** viewportHeight */
    public float k;
    /** scratch vector, free for callers to use */
    public final m m = new c.b.a.p.Vector3();

    public final Matrix4 projection = new Matrix4();
    public final Matrix4 view = new Matrix4();
    public final Matrix4 invProjectionView = new Matrix4();
    public float near = 1f;
    public float far = 100f;

    private final m target = new c.b.a.p.Vector3();

    /** Recomputes the view, combined and inverse matrices from position, direction and up. */
    public abstract void update();

    protected void updateView() {
        target.h(a).a(b_4);
        view.setToLookAt(a, target, c_4);
        f.set(projection).mul(view);
        // Unlike libGDX's cameras, no frustum is updated from this inverse, so nothing here can
        // test points or boxes against the view.
        invProjectionView.set(f).inv();
    }

    /** update() */
    public void c() {
        update();
    }

    /**
     * unproject(): turns a point in screen pixels (y down, the whole game view) into world
     * coordinates, in place.
     */
    public m b(m screenCoords) {
        float width = b.d.b.a_2.f_2.getWidth();
        float height = b.d.b.a_2.f_2.getHeight();
        float x = screenCoords.a;
        float y = height - screenCoords.b;
        screenCoords.a = 2f * x / width - 1f;
        screenCoords.b = 2f * y / height - 1f;
        screenCoords.c_4 = 2f * screenCoords.c_4 - 1f;
        return screenCoords.prj(invProjectionView);
    }
}
