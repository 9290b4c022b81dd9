// Stands in for libGDX's Music, obfuscated as c.b.a.l.a_2: D = play, g = pause, n = stop,
// F = isPlaying, G = setPosition, H = setVolume. Nothing is decoded or heard; the object keeps the
// playback state for its file.
package c.b.a.l;

import com.badlogic.gdx.files.FileHandle;

public abstract class a_2 {
    private final FileHandle file;
    private boolean playing;
    private boolean looping;
    private float volume = 1f;
    private float position;
    private boolean disposed;

    protected a_2(FileHandle file) {
        this.file = file;
    }

    public FileHandle getFile() {
        return file;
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

    /** stop: pauses and rewinds. */
    public void n() {
        playing = false;
        position = 0f;
    }

    /** isPlaying */
    public boolean F() {
        return playing;
    }

    /** setPosition, in seconds */
    public void G(float seconds) {
        position = seconds;
    }

    /** setVolume, 0 to 1 */
    public void H(float volume) {
        this.volume = volume;
    }

    public void play() {
        D();
    }

    public void pause() {
        g();
    }

    public void stop() {
        n();
    }

    public boolean isPlaying() {
        return F();
    }

    public void setPosition(float seconds) {
        G(seconds);
    }

    public float getPosition() {
        return position;
    }

    public void setVolume(float volume) {
        H(volume);
    }

    public float getVolume() {
        return volume;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void dispose() {
        playing = false;
        disposed = true;
    }
}
