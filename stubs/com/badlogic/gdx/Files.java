// Stands in for libGDX's com.badlogic.gdx.Files (the type of Gdx.files).
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    /** A file from the app's assets. */
    FileHandle internal(String path);
}
