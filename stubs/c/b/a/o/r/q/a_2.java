// Stands in for libGDX's FreeTypeFontGenerator under its obfuscated name c.b.a.o.r.q.a_2 (base of
// com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator), with its parameter class b_2
// (base of FreeTypeFontGenerator.FreeTypeFontParameter). Parameter fields: a = size (pixels),
// b = color, e = borderWidth, f = borderColor, h / i = shadowOffsetX / Y, j = shadowColor,
// k = characters, m = packer.
package c.b.a.o.r.q;

import com.badlogic.gdx.graphics.Color;

public abstract class a_2 {
    public static class b_2 {
        /** size in pixels */
        public int a = 16;
        /** color */
        public Color b = new c.b.a.o.a_2(1f, 1f, 1f, 1f);
        /** borderWidth */
        public float e;
        /** borderColor */
        public Color f = new c.b.a.o.a_2(0f, 0f, 0f, 1f);
        /** shadowOffsetX */
        public int h;
        /** shadowOffsetY */
        public int i;
        /** shadowColor */
        public Color j = new c.b.a.o.a_2(0f, 0f, 0f, 0.75f);
        /** characters to make glyphs for */
        public String k = com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.DEFAULT_CHARS;
        /** packer */
        public c.b.a.o.r.h m;
    }
}
