// Stands in for libGDX's Sound, obfuscated as c.b.a.l.b_2: D = play. Nothing is decoded or heard;
// each play returns a new instance id and the object keeps the state of its playing instances.
package c.b.a.l;

import com.badlogic.gdx.files.FileHandle;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class b_2 {
    /** Volume, pitch and pan of one playing instance. */
    public static final class Instance {
        public float volume, pitch, pan;
        public boolean looping, paused;

        Instance(float volume, float pitch, float pan, boolean looping) {
            this.volume = volume;
            this.pitch = pitch;
            this.pan = pan;
            this.looping = looping;
        }
    }

    private final FileHandle file;
    private final Map<Long, Instance> instances = new LinkedHashMap<Long, Instance>();
    private long nextId;
    private int playCount;
    private boolean disposed;

    protected b_2(FileHandle file) {
        this.file = file;
    }

    public FileHandle getFile() {
        return file;
    }

    /** play at full volume; returns the instance id, or -1 once disposed. */
    public long D() {
        return play(1f, 1f, 0f);
    }

    public long play() {
        return play(1f, 1f, 0f);
    }

    public long play(float volume) {
        return play(volume, 1f, 0f);
    }

    public long play(float volume, float pitch, float pan) {
        return start(volume, pitch, pan, false);
    }

    public long loop() {
        return loop(1f, 1f, 0f);
    }

    public long loop(float volume, float pitch, float pan) {
        return start(volume, pitch, pan, true);
    }

    private long start(float volume, float pitch, float pan, boolean looping) {
        if (disposed) {
            return -1;
        }
        long id = nextId++;
        playCount++;
        instances.put(id, new Instance(volume, pitch, pan, looping));
        return id;
    }

    /** How many times this sound was started. */
    public int getPlayCount() {
        return playCount;
    }

    /** The state of a started instance that was not stopped, or null. */
    public Instance getInstance(long id) {
        return instances.get(id);
    }

    public void stop() {
        instances.clear();
    }

    public void stop(long id) {
        instances.remove(id);
    }

    public void pause() {
        for (Instance instance : instances.values()) {
            instance.paused = true;
        }
    }

    public void resume() {
        for (Instance instance : instances.values()) {
            instance.paused = false;
        }
    }

    public void setVolume(long id, float volume) {
        Instance instance = instances.get(id);
        if (instance != null) {
            instance.volume = volume;
        }
    }

    public void setPitch(long id, float pitch) {
        Instance instance = instances.get(id);
        if (instance != null) {
            instance.pitch = pitch;
        }
    }

    public void setLooping(long id, boolean looping) {
        Instance instance = instances.get(id);
        if (instance != null) {
            instance.looping = looping;
        }
    }

    public void dispose() {
        instances.clear();
        disposed = true;
    }
}
