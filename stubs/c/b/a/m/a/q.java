// Stands in for libGDX's AndroidPreferences (as c.b.a.m.a.q): Preferences on Android's
// SharedPreferences, held in field a. Values put are written on flush.
package c.b.a.m.a;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

public class q implements Preferences {
    /** sharedPrefs */
    public final SharedPreferences a;
    private SharedPreferences.Editor editor;

    public q(SharedPreferences preferences) {
        a = preferences;
    }

    @Override
    public Preferences putString(String key, String value) {
        if (editor == null) {
            editor = a.edit();
        }
        editor.putString(key, value);
        return this;
    }

    @Override
    public void flush() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
