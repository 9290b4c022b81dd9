// Stands in for libGDX's com.badlogic.gdx.graphics.Texture: the real name and the most derived of the
// Texture names (c.b.a.o.l holds the data).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class Texture extends c.b.a.o.l {
    public enum TextureWrap {
        MirroredRepeat, ClampToEdge, Repeat
    }

    private TextureWrap uWrap = TextureWrap.ClampToEdge;
    private TextureWrap vWrap = TextureWrap.ClampToEdge;

    public Texture(c.b.a.o.i pixmap) {
        super(pixmap);
    }

    public Texture(FileHandle file) {
        super(file);
    }

    public void setWrap(TextureWrap u, TextureWrap v) {
        uWrap = u;
        vWrap = v;
    }

    public TextureWrap getUWrap() {
        return uWrap;
    }

    public TextureWrap getVWrap() {
        return vWrap;
    }
}
