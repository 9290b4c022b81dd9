// Stands in for libGDX's com.badlogic.gdx.graphics.g2d.BitmapFont: a = the font data, c_4 = the font's
// cache, o = draw, q = setColor. Its data (glyph advances, line and cap height) comes from the font file
// through java.awt.Font (see FreeTypeFontGenerator); nothing is rasterised.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class BitmapFont {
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
            // Only glyphs set for the character count; libGDX also answers true whenever
            // missingGlyph is set.
            return glyphs.containsKey(ch);
        }
    }

    /** The font data (glyphs and metrics); a.p = markupEnabled. */
    public final BitmapFontData a;
    /** The font's own cache, which draw uses. */
    public final BitmapFontCache c_4;

    public BitmapFont(BitmapFontData data) {
        a = data;
        c_4 = new BitmapFontCache(this);
    }

    /** draw(batch, text, x, y): y is the top of the capitals. */
    public GlyphLayout o(SpriteBatch batch, CharSequence text, float x, float y) {
        c_4.clear();
        GlyphLayout layout = c_4.addText(text, x, y);
        c_4.draw(batch);
        return layout;
    }

    /** setColor */
    public void q(Color color) {
        c_4.setColor(color);
    }

    public Color getColor() {
        return c_4.getColor();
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

    /**
     * Frees nothing; libGDX's dispose frees the font's region textures when the font owns them.
     */
    public void dispose() {
    }
}
