// Stands in for libGDX's AndroidFiles (as c.b.a.m.a.i): internal files from the app's
// assets. The code reads no other kind, so the files directory it is given is not kept.
package c.b.a.m.a;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

public class i implements Files {
    private final android.content.res.AssetManager assets;

    /**
     * Drops localPath, which libGDX's AndroidFiles keeps for local files.
     */
    public i(android.content.res.AssetManager assets, String localPath) {
        this.assets = assets;
    }

    @Override
    public FileHandle internal(String path) {
        return new FileHandle(path, assets);
    }
}
