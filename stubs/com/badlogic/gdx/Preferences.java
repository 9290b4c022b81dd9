// Stands in for libGDX's com.badlogic.gdx.Preferences.
package com.badlogic.gdx;

public interface Preferences {
    Preferences putString(String key, String value);

    /** Writes the values put so far to storage. */
    void flush();
}
