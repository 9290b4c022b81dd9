// Stands in for libGDX's com.badlogic.gdx.Audio (the type of Gdx.audio).
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public interface Audio {
    Sound newSound(FileHandle file);

    Music newMusic(FileHandle file);
}
