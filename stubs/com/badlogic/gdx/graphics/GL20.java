// Stands in for libGDX's com.badlogic.gdx.graphics.GL20: the constants and calls the code uses.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = android.opengl.GLES20.GL_COLOR_BUFFER_BIT;

    void glClearColor(float red, float green, float blue, float alpha);

    void glClear(int mask);
}
