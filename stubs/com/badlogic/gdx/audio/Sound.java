// Stands in for libGDX's com.badlogic.gdx.audio.Sound: D = play. Nothing is decoded or heard; each
// play returns a new instance id, and the object counts its plays and keeps, for each playing
// instance, whether it is paused (volume, pitch and pan are taken and dropped). Sound objects are
// made by the Android audio (c.b.a.m.a.v) for one file each.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

import java.util.LinkedHashMap;
import java.util.Map;

public class Sound {
    /** One playing instance. */
    public static final class Instance {
        public boolean paused;
    }

    private final Map<Long, Instance> instances = new LinkedHashMap<Long, Instance>();
    private long nextId;
    private int playCount;
    private boolean disposed;

    public Sound(FileHandle file) {
    }

    /** play at full volume; returns the instance id, or -1 once disposed. */
    public long D() {
        return play();
    }

    public long play() {
        return play(1f, 1f, 0f);
    }

    public long play(float volume, float pitch, float pan) {
        if (disposed) {
            return -1;
        }
        long id = nextId++;
        playCount++;
        instances.put(id, new Instance());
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
        // Instances leave only by stop or dispose; in libGDX a playing instance also ends when its
        // sound finishes, which never happens here.
        instances.clear();
    }

    public void pause() {
        for (Instance instance : instances.values()) {
            instance.paused = true;
        }
    }

    public void dispose() {
        instances.clear();
        disposed = true;
    }
}
