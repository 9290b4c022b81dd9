// Stands in for libGDX's com.badlogic.gdx.graphics.g2d.TextureAtlas: the real name and the most
// derived of the atlas names (c.b.a.o.r.o parses the file and hands out sprites).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class TextureAtlas extends c.b.a.o.r.TextureAtlas {
    public TextureAtlas(FileHandle packFile) {
        super(packFile);
    }
}
