// Stands in for libGDX's com.badlogic.gdx.graphics.Texture: the real name and the most derived of the
// Texture names (c.b.a.o.l holds the data). Nothing is drawn, so the wrap set is not kept.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class Texture extends c.b.a.o.l {
    public enum TextureWrap {
        Repeat
    }

    public Texture(c.b.a.o.i pixmap) {
        super(pixmap);
    }

    public Texture(FileHandle file) {
        super(file);
    }

    public void setWrap(TextureWrap u, TextureWrap v) {
    }
}
