// Stands in for libGDX's com.badlogic.gdx.audio.Sound: the real name of c.b.a.l.b_2, which holds the
// state; Sound objects are made by the Android audio (c.b.a.m.a.v) for one file each.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound extends c.b.a.l.b_2 {
    public Sound(FileHandle file) {
        super(file);
    }
}
