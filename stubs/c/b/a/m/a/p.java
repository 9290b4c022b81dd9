// Stands in for libGDX's AndroidNet (as c.b.a.m.a.p): a = openURI, which starts an
// ACTION_VIEW intent for the address.
package c.b.a.m.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.badlogic.gdx.Net;

public class p implements Net {
    private final Activity app;

    public p(Activity app, d_2 config) {
        this.app = app;
    }

    /** openURI */
    @Override
    public boolean a(String uri) {
        final Uri address = Uri.parse(uri);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    app.startActivity(new Intent(Intent.ACTION_VIEW, address));
                } catch (ActivityNotFoundException e) {
                    Log.e("AndroidNet", "Nothing can open " + address, e);
                }
            }
        });
        return true;
    }
}
