// Stands in for libGDX's InternalFileHandleResolver under its short name c.b.a.k.f.p.a_2:
// resolves an asset name to an internal file (Gdx.files.internal, the app's assets).
package c.b.a.k.f.p;

import com.badlogic.gdx.files.FileHandle;

public class a_2 {
    public FileHandle resolve(String fileName) {
        return b.d.b.a_2.i_3.internal(fileName);
    }
}
