// Stands in for libGDX's com.badlogic.gdx.graphics.Pixmap: the real name and the most derived of the
// Pixmap names (c.b.a.o.i holds the pixels). Format is the real name of c.b.a.o.i.b_2; Blending
// is inherited from c.b.a.o.i.
package com.badlogic.gdx.graphics;

public class Pixmap extends c.b.a.o.i {
    public static class Format extends c.b.a.o.i.b_2 {
        public Format(String name) {
            super(name);
        }
    }

    public Pixmap(int width, int height, c.b.a.o.i.b_2 format) {
        super(width, height, format);
    }

    /** Decodes an encoded image (PNG) from the bytes. */
    public Pixmap(byte[] encoded, int offset, int length) {
        super(encoded, offset, length);
    }
}
