// Stands in for libGDX's AndroidAudio (as c.b.a.m.a.v): makes Sound and Music objects for
// files that exist (nothing is decoded), and pauses / resumes the playing music with the activity.
package c.b.a.m.a;

import android.content.Context;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class v implements Audio {
    private final List<Music> musics = new ArrayList<Music>();
    private final List<Music> wasPlaying = new ArrayList<Music>();

    /**
     * Context and config are unused here, while libGDX's AndroidAudio sizes its SoundPool from
     * config.maxSimultaneousSounds.
     */
    public v(Context context, d_2 config) {
    }

    private static void check(FileHandle file) {
        if (!file.exists()) {
            throw new GdxRuntimeException("no sound file at " + file);
        }
    }

    @Override
    public Sound newSound(FileHandle file) {
        check(file);
        // libGDX's AndroidAudio would load this into a SoundPool for sounds, or into a MediaPlayer
        // for music.
        return new Sound(file);
    }

    @Override
    public Music newMusic(FileHandle file) {
        check(file);
        Music music = new Music(file);
        synchronized (musics) {
            musics.add(music);
        }
        return music;
    }

    /** Pauses every playing music and remembers which ones played. */
    public void pause() {
        synchronized (musics) {
            wasPlaying.clear();
            for (Music music : musics) {
                if (music.isPlaying()) {
                    music.pause();
                    wasPlaying.add(music);
                }
            }
        }
    }

    /** Plays again the music that pause stopped. */
    public void resume() {
        synchronized (musics) {
            for (Music music : wasPlaying) {
                music.play();
            }
            wasPlaying.clear();
        }
    }

    public void dispose() {
        synchronized (musics) {
            for (Music music : new ArrayList<Music>(musics)) {
                music.dispose();
            }
            musics.clear();
            wasPlaying.clear();
        }
    }
}
