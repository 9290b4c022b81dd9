// Stands in for libGDX's FreeTypeFontGenerator under its short name c.b.a.o.r.q.a_2 (base of
// com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator), with its parameter class b_2
// (base of FreeTypeFontGenerator.FreeTypeFontParameter). Parameter fields: a = size (pixels),
// b = color, e = borderWidth, f = borderColor, h / i = shadowOffsetX / Y, j = shadowColor,
// k = characters, m = packer.
package c.b.a.o.r.q;

import com.badlogic.gdx.graphics.Color;

public abstract class a_2 {
    /**
     * Fields start at zero, null or empty here; libGDX starts size at 16, with default colours and
     * characters.
     */
    public static class b_2 {
        /** size in pixels */
        public int a;
        /** color */
        public Color b;
        /** borderWidth */
        public float e;
        /** borderColor */
        public Color f;
        /** shadowOffsetX */
        public int h;
        /** shadowOffsetY */
        public int i;
        /** shadowColor */
        public Color j;
        /** characters to make glyphs for (every caller sets them) */
        public String k = "";
        /** packer */
        public c.b.a.o.r.h m;
    }
}
