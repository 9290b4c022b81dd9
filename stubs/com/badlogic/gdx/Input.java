// Stands in for libGDX's com.badlogic.gdx.Input (the type of Gdx.input); the game casts it to the
// Android input c.b.a.m.a.w and writes its fields directly.
package com.badlogic.gdx;

public interface Input {
}
