// Stands in for libGDX's com.badlogic.gdx.LifecycleListener.
package com.badlogic.gdx;

public interface LifecycleListener {
    void pause();

    void resume();

    void dispose();
}
