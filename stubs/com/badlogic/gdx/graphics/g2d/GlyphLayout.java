// Stands in for libGDX's com.badlogic.gdx.graphics.g2d.GlyphLayout (c = setText). Lays text out with the font's glyph advances (taken
// from the font file through java.awt.Font) into runs, line by line, left aligned. When the font's
// markupEnabled is set, "[#rrggbb]" / "[#rrggbbaa]" changes the colour, "[]" goes back to the previous
// colour and "[[" is a '['; anything else in brackets is text.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

public class GlyphLayout {
    /** Glyphs of one line in one colour. */
    public static class GlyphRun {
        public final Array<BitmapFont.Glyph> glyphs = new c.b.a.t.a_2<BitmapFont.Glyph>();
        /**
         * A run keeps no x; libGDX stores where each run starts in its line, which here only adds
         * to the line's width.
         */
        public float y, width;
        public final Color color = new c.b.a.o.a_2(1f, 1f, 1f, 1f);
    }

    /** Width of the widest line. */
    public float width;
    /** From the top of the first line's capitals to the baseline of the last line. */
    public float height;
    /** Runs of glyphs: a new run starts at each line and each colour change. */
    public final Array<GlyphRun> runs = new c.b.a.t.a_2<GlyphRun>();

    public GlyphLayout() {
    }

    /** setText(font, text) */
    public void c(BitmapFont font, CharSequence text) {
        setText(font, text);
    }

    public void setText(BitmapFont font, CharSequence text) {
        setText(font, text, font.getColor());
    }

    /**
     * Unlike libGDX's longer setText, there is no target width, alignment, wrapping or truncation:
     * every line is left aligned and as wide as its text.
     */
    public void setText(BitmapFont font, CharSequence text, Color color) {
        BitmapFont.BitmapFontData data = font.a;
        runs.clear();
        width = 0;
        height = 0;
        List<Color> colorStack = new ArrayList<Color>();
        Color current = new c.b.a.o.a_2(color.a, color.b, color.c_4, color.d);
        float y = 0;
        int lines = 1;
        GlyphRun run = newRun(current, y);
        float lineWidth = 0;
        int length = text.length();
        for (int index = 0; index < length; index++) {
            char ch = text.charAt(index);
            if (ch == '\n') {
                lineWidth = finishRun(run, lineWidth, true);
                width = Math.max(width, lineWidth);
                lineWidth = 0;
                y -= data.lineHeight;
                lines++;
                run = newRun(current, y);
                continue;
            }
            if (ch == '[' && data.p && index + 1 < length) {
                char next = text.charAt(index + 1);
                if (next == '[') {
                    index++;
                } else {
                    int end = -1;
                    for (int k = index + 1; k < length; k++) {
                        if (text.charAt(k) == ']') {
                            end = k;
                            break;
                        }
                    }
                    Color parsed = null;
                    boolean pop = false;
                    if (end == index + 1) {
                        pop = true;
                    } else if (end > 0 && next == '#') {
                        parsed = parseHex(text, index + 2, end);
                    }
                    if (pop || parsed != null) {
                        lineWidth = finishRun(run, lineWidth, false);
                        if (pop) {
                            if (!colorStack.isEmpty()) {
                                current = colorStack.remove(colorStack.size() - 1);
                            }
                        } else {
                            colorStack.add(current);
                            current = parsed;
                        }
                        run = newRun(current, y);
                        index = end;
                        continue;
                    }
                }
            }
            BitmapFont.Glyph glyph = data.getGlyph(ch);
            if (glyph == null) {
                glyph = data.missingGlyph;
                if (glyph == null) {
                    continue;
                }
            }
            run.glyphs.add(glyph);
            // Widths are plain sums of xadvance; libGDX also adds kerning between glyph pairs and
            // applies the font's scale.
            run.width += glyph.xadvance;
        }
        lineWidth = finishRun(run, lineWidth, true);
        width = Math.max(width, lineWidth);
        height = data.capHeight + (lines - 1) * data.lineHeight;
        // Runs left empty by colour changes are dropped.
        for (int n = runs.b - 1; n >= 0; n--) {
            if (runs.get(n).glyphs.b == 0) {
                runs.removeIndex(n);
            }
        }
    }

    private GlyphRun newRun(Color color, float y) {
        GlyphRun run = new GlyphRun();
        run.color.set(color);
        run.y = y;
        runs.add(run);
        return run;
    }

    /**
     * Ends a run that starts lineStart into its line; at the end of a line, the last glyph counts
     * with its drawn extent rather than its advance. Returns where the next run starts.
     */
    private static float finishRun(GlyphRun run, float lineStart, boolean endOfLine) {
        if (endOfLine && run.glyphs.b > 0) {
            BitmapFont.Glyph last = run.glyphs.get(run.glyphs.b - 1);
            if (last.width > 0) {
                run.width += last.xoffset + last.width - last.xadvance;
            }
        }
        return lineStart + run.width;
    }

    private static Color parseHex(CharSequence text, int start, int end) {
        int digits = end - start;
        if (digits != 6 && digits != 8) {
            return null;
        }
        long value = 0;
        for (int k = start; k < end; k++) {
            int digit = Character.digit(text.charAt(k), 16);
            if (digit < 0) {
                return null;
            }
            value = value * 16 + digit;
        }
        if (digits == 6) {
            value = (value << 8) | 0xff;
        }
        return new c.b.a.o.a_2(((value >>> 24) & 0xff) / 255f, ((value >>> 16) & 0xff) / 255f,
                ((value >>> 8) & 0xff) / 255f, (value & 0xff) / 255f);
    }
}
