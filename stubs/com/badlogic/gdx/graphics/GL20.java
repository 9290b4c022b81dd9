// Stands in for libGDX's com.badlogic.gdx.graphics.GL20: the constants and calls the code uses.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x00004000;
    int GL_ZERO = 0;
    int GL_SRC_ALPHA = 0x0302;
    int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

    void glClearColor(float red, float green, float blue, float alpha);

    void glClear(int mask);
}
