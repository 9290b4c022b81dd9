// Stands in for libGDX's com.badlogic.gdx.audio.Music: D = play, g = pause, n = stop, F = isPlaying,
// G = setPosition, H = setVolume. Nothing is decoded or heard; the object keeps only whether it is
// playing (position, volume and looping are taken and dropped). Music objects are made by the Android
// audio (c.b.a.m.a.v) for one file each.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Music {
    private boolean playing;
    private boolean disposed;

    public Music(FileHandle file) {
    }

    /** play */
    public void D() {
        if (!disposed) {
            playing = true;
        }
    }

    /** pause */
    public void g() {
        playing = false;
    }

    /** stop */
    public void n() {
        // Same as pause here; in libGDX stop also sends the next play back to the start.
        playing = false;
    }

    /** isPlaying */
    public boolean F() {
        return playing;
    }

    /** setPosition, in seconds */
    public void G(float seconds) {
    }

    /** setVolume, 0 to 1 */
    public void H(float volume) {
    }

    public void play() {
        D();
    }

    public void pause() {
        g();
    }

    public boolean isPlaying() {
        return F();
    }

    public void setLooping(boolean looping) {
    }

    public void dispose() {
        playing = false;
        disposed = true;
    }
}
