// Stands in for libGDX's com.badlogic.gdx.graphics.g2d.BitmapFont: the real name and the most derived
// of the font names (c.b.a.o.r.b_2 <- this). Its data (glyph advances, line and cap height) comes
// from the font file through java.awt.Font (see FreeTypeFontGenerator); nothing is rasterised.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class BitmapFont extends c.b.a.o.r.b_2 {
    /** One character of the font. */
    public static class Glyph {
        public int id;
        public int width, height;
        public int xoffset;
        public int xadvance;

        @Override
        public String toString() {
            return Character.toString((char) id);
        }
    }

    /** Glyphs and metrics of a font. p = markupEnabled. */
    public static class BitmapFontData {
        /** markupEnabled: "[#rrggbb]" in text changes the colour instead of being shown. */
        public boolean p;
        /** From one line's baseline to the next (lines go down by this much). */
        public float lineHeight;
        public float capHeight;
        public Glyph missingGlyph;
        private final Map<Character, Glyph> glyphs = new HashMap<Character, Glyph>();

        public Glyph getGlyph(char ch) {
            return glyphs.get(ch);
        }

        public void setGlyph(char ch, Glyph glyph) {
            glyphs.put(ch, glyph);
        }

        public boolean hasGlyph(char ch) {
            return glyphs.containsKey(ch);
        }
    }

    public BitmapFont(BitmapFontData data) {
        super(data);
    }

    public BitmapFontData getData() {
        return a;
    }

    public BitmapFontCache getCache() {
        return c_4;
    }

    public GlyphLayout draw(SpriteBatch batch, CharSequence text, float x, float y) {
        return o(batch, text, x, y);
    }

    public void setColor(Color color) {
        q(color);
    }

    public void setColor(float r, float g, float b, float alpha) {
        q(new c.b.a.o.a_2(r, g, b, alpha));
    }

    public void dispose() {
    }
}
