// Stands in for libGDX's FreeTypeFontGenerator (the real name of c.b.a.o.r.q.a_2). The font file is
// read with java.awt.Font; generateFont makes a BitmapFont whose glyph advances, line height and cap
// height are the file's metrics at the asked pixel size. No glyph is rasterised.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.io.InputStream;

public class FreeTypeFontGenerator extends c.b.a.o.r.q.a_2 {
    /** Letters whose height gives the cap height. */
    private static final String CAP_CHARS = "EFHIKLMNTUVWXZ";

    public static class FreeTypeFontParameter extends c.b.a.o.r.q.a_2.b_2 {
    }

    private final Font font;

    public FreeTypeFontGenerator(FileHandle fontFile) {
        InputStream in = fontFile.read();
        try {
            font = Font.createFont(Font.TRUETYPE_FONT, in);
        } catch (Exception e) {
            throw new GdxRuntimeException("cannot read the font file " + fontFile, e);
        } finally {
            try {
                in.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public BitmapFont generateFont(c.b.a.o.r.q.a_2.b_2 parameter) {
        return new BitmapFont(generateData(parameter));
    }

    public BitmapFont.BitmapFontData generateData(c.b.a.o.r.q.a_2.b_2 parameter) {
        Font sized = font.deriveFont((float) parameter.a);
        FontRenderContext frc = new FontRenderContext(null, true, true);
        LineMetrics metrics = sized.getLineMetrics("Hg", frc);
        BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();
        data.lineHeight = Math.round(metrics.getAscent() + metrics.getDescent() + metrics.getLeading());
        int border = (int) parameter.e;
        String characters = parameter.k;
        for (int n = 0; n < characters.length(); n++) {
            char ch = characters.charAt(n);
            if (!data.hasGlyph(ch)) {
                data.setGlyph(ch, glyph(sized, frc, ch, border));
            }
        }
        data.missingGlyph = data.hasGlyph('\0') ? data.getGlyph('\0') : glyph(sized, frc, '\0', border);
        // A space always gets a glyph: texts hold spaces that the character lists leave out.
        if (!data.hasGlyph(' ')) {
            data.setGlyph(' ', glyph(sized, frc, ' ', border));
        }
        float capHeight = 0;
        for (int n = 0; n < CAP_CHARS.length(); n++) {
            BitmapFont.Glyph glyph = data.getGlyph(CAP_CHARS.charAt(n));
            if (glyph != null) {
                capHeight = Math.max(capHeight, glyph.height);
            }
        }
        if (capHeight == 0) {
            capHeight = glyph(sized, frc, 'H', border).height;
        }
        data.capHeight = capHeight;
        return data;
    }

    private static BitmapFont.Glyph glyph(Font font, FontRenderContext frc, char ch, int border) {
        GlyphVector vector = font.createGlyphVector(frc, new char[] { ch });
        Rectangle2D bounds = vector.getGlyphVisualBounds(0).getBounds2D();
        BitmapFont.Glyph glyph = new BitmapFont.Glyph();
        glyph.id = ch;
        glyph.xadvance = Math.round(vector.getGlyphMetrics(0).getAdvance()) + border;
        if (bounds.getWidth() > 0 && bounds.getHeight() > 0) {
            glyph.width = (int) Math.ceil(bounds.getWidth()) + border * 2;
            glyph.height = (int) Math.ceil(bounds.getHeight()) + border * 2;
            glyph.xoffset = (int) Math.floor(bounds.getX()) - border;
        }
        return glyph;
    }

    /**
     * Does nothing here, unlike libGDX's generator, whose dispose frees its native FreeType face
     * and library.
     */
    public void dispose() {
    }
}
