// Stands in for libGDX's com.badlogic.gdx.graphics.OrthographicCamera; a = setToOrtho, c = update.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {
    public float zoom = 1f;

    public OrthographicCamera() {
        near = 0f;
    }

    @Override
    public void update() {
        projection.setToOrtho(zoom * -j / 2f, zoom * j / 2f, zoom * -(k / 2f), zoom * k / 2f, near, far);
        updateView();
    }

    /** setToOrtho(yDown, viewportWidth, viewportHeight): centres the camera on the given area. */
    public void a(boolean yDown, float viewportWidth, float viewportHeight) {
        if (yDown) {
            c_4.g(0f, -1f, 0f);
            b_4.g(0f, 0f, 1f);
        } else {
            c_4.g(0f, 1f, 0f);
            b_4.g(0f, 0f, -1f);
        }
        a.g(zoom * viewportWidth / 2f, zoom * viewportHeight / 2f, 0f);
        j = viewportWidth;
        k = viewportHeight;
        update();
    }
}
