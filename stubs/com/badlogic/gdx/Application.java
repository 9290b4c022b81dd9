// Stands in for libGDX's com.badlogic.gdx.Application (the type of Gdx.app).
package com.badlogic.gdx;

public interface Application {
    /** Opens the named preferences store. */
    Preferences getPreferences(String name);

    /** exit(): ends the application. */
    void k();
}
