// Stands in for libGDX's com.badlogic.gdx.backends.android.AndroidGL20: hands each call to
// android.opengl.GLES20 (which draws nothing where there is no GL context, as under Robolectric).
package com.badlogic.gdx.backends.android;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.GL20;

public class AndroidGL20 implements GL20 {
    @Override
    public void glClearColor(float red, float green, float blue, float alpha) {
        GLES20.glClearColor(red, green, blue, alpha);
    }

    @Override
    public void glClear(int mask) {
        GLES20.glClear(mask);
    }
}
