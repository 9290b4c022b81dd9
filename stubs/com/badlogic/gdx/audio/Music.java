// Stands in for libGDX's com.badlogic.gdx.audio.Music: the real name of c.b.a.l.a_2, which holds the
// state; Music objects are made by the Android audio (c.b.a.m.a.v) for one file each.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Music extends c.b.a.l.a_2 {
    public Music(FileHandle file) {
        super(file);
    }
}
