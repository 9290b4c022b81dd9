// Stands in for libGDX's com.badlogic.gdx.Net (the type of Gdx.net).
package com.badlogic.gdx;

public interface Net {
    /** openURI: opens the address in another app; true when it was handed on. */
    boolean a(String uri);
}
