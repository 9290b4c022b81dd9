// Stands in for libGDX's com.badlogic.gdx.Gdx. The statics live on b.d.b.a_2 (the short name
// AndroidLauncher publishes them on); this subclass reaches the same fields through inheritance
// (Gdx.e = app, Gdx.i_3 = files, ...), and adds gl, which the graphics object sets.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx extends b.d.b.a_2 {
    /** Gdx.gl, set by the Android graphics when it is created. */
    public static GL20 gl;
}
