// Stands in for libGDX's com.badlogic.gdx.Graphics (the type of Gdx.graphics).
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();

    float getDensity();
}
