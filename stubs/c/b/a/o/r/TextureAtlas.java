// Stands in for libGDX's TextureAtlas under the name c.b.a.o.r.TextureAtlas; between the
// short name o and the real name (o <- this <- com.badlogic.gdx.graphics.g2d.TextureAtlas).
package c.b.a.o.r;

import com.badlogic.gdx.files.FileHandle;

public class TextureAtlas extends o {
    protected TextureAtlas() {
    }

    public TextureAtlas(FileHandle packFile) {
        super(packFile);
    }
}
