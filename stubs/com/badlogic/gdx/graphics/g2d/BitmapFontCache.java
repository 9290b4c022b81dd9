// Stands in for libGDX's com.badlogic.gdx.graphics.g2d.BitmapFontCache (reached as a font's c_4 /
// getCache()). It keeps its colour and how many glyphs of laid-out text it was given; drawing draws
// nothing, it only has the batch check that it is between begin and end. b = clear, a = addText,
// c = draw.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFontCache {
    private final BitmapFont font;
    private final Color color = new c.b.a.o.a_2(1f, 1f, 1f, 1f);
    private int glyphCount;

    public BitmapFontCache(BitmapFont font) {
        this.font = font;
    }

    public void setColor(Color tint) {
        color.set(tint);
    }

    public Color getColor() {
        return color;
    }

    public void clear() {
        glyphCount = 0;
    }

    /** clear */
    public void b() {
        clear();
    }

    /** Adds the laid-out text at x, y (the top of the first line's capitals). */
    public void addText(GlyphLayout layout, float x, float y) {
        for (GlyphLayout.GlyphRun run : layout.runs) {
            glyphCount += run.glyphs.b;
        }
    }

    /** addText */
    public void a(GlyphLayout layout, float x, float y) {
        addText(layout, x, y);
    }

    /** Lays the text out with the cache's font and colour, and adds it. */
    public GlyphLayout addText(CharSequence text, float x, float y) {
        GlyphLayout layout = new GlyphLayout();
        layout.setText(font, text, getColor());
        addText(layout, x, y);
        return layout;
    }

    public void draw(SpriteBatch batch) {
        if (glyphCount > 0) {
            batch.check();
        }
    }

    /** draw */
    public void c(SpriteBatch batch) {
        draw(batch);
    }
}
