// Stands in for libGDX's AndroidFiles (obfuscated c.b.a.m.a.i): internal files from the app's
// assets, local files from the app's files directory.
package c.b.a.m.a;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

public class i implements Files {
    private final android.content.res.AssetManager assets;
    private final String localPath;

    public i(android.content.res.AssetManager assets, String localPath) {
        this.assets = assets;
        this.localPath = localPath.endsWith("/") ? localPath : localPath + "/";
    }

    @Override
    public FileHandle internal(String path) {
        return new FileHandle(path, FileHandle.FileType.Internal, assets, localPath);
    }

    @Override
    public FileHandle local(String path) {
        return new FileHandle(path, FileHandle.FileType.Local, assets, localPath);
    }
}
