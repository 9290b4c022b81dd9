// Stands in for libGDX's com.badlogic.gdx.graphics.g2d.BitmapFontCache (reached as a font's c_4 /
// getCache()). It keeps the laid-out text it was given and its colour; drawing hands the glyphs to the
// batch, which draws nothing. b = clear, a = addText, c = draw.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BitmapFontCache {
    private final c.b.a.o.r.b_2 font;
    private final Color color = new c.b.a.o.a_2(1f, 1f, 1f, 1f);
    private final List<GlyphLayout> layouts = new ArrayList<GlyphLayout>();
    private final List<float[]> positions = new ArrayList<float[]>();
    private int glyphCount;

    public BitmapFontCache(c.b.a.o.r.b_2 font) {
        this.font = font;
    }

    public c.b.a.o.r.b_2 getFont() {
        return font;
    }

    public void setColor(Color tint) {
        color.set(tint);
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(new c.b.a.o.a_2(r, g, b, a));
    }

    public Color getColor() {
        return color;
    }

    public void clear() {
        layouts.clear();
        positions.clear();
        glyphCount = 0;
    }

    /** clear */
    public void b() {
        clear();
    }

    /** Adds a copy of the laid-out text at x, y (the top of the first line's capitals). */
    public void addText(c.b.a.o.r.d_2 layout, float x, float y) {
        GlyphLayout copy = new GlyphLayout();
        copy.copy(layout);
        layouts.add(copy);
        positions.add(new float[] { x, y });
        for (GlyphLayout.GlyphRun run : copy.runs) {
            glyphCount += run.glyphs.b;
        }
    }

    /** addText */
    public void a(c.b.a.o.r.d_2 layout, float x, float y) {
        addText(layout, x, y);
    }

    /** Lays the text out with the cache's font and colour, and adds it. */
    public GlyphLayout addText(CharSequence text, float x, float y) {
        GlyphLayout layout = new GlyphLayout();
        layout.setText(font, text, getColor());
        addText(layout, x, y);
        return layout;
    }

    /** The text laid out in the cache, in the order it was added. */
    public List<GlyphLayout> getLayouts() {
        return layouts;
    }

    public int getGlyphCount() {
        return glyphCount;
    }

    public void draw(SpriteBatch batch) {
        if (glyphCount > 0) {
            batch.draw(null, new float[0], 0, glyphCount * 20);
        }
    }

    /** draw */
    public void c(SpriteBatch batch) {
        draw(batch);
    }
}
