// Stands in for libGDX's FreeTypeFontGenerator (the real name of c.b.a.o.r.q.a_2). The font file is
// read with java.awt.Font; generateFont makes a BitmapFont whose glyph advances, line height, ascent
// and cap height are the file's metrics at the asked pixel size. No glyph is rasterised.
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
    public static final String DEFAULT_CHARS = "\u0000ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890\"!`?'.,;:()[]{}<>|/@\\^$\u20ac-%+=#_&~*\u0080\u0081\u0082\u0083\u0084\u0085\u0086\u0087\u0088\u0089\u008A\u008B\u008C\u008D\u008E\u008F\u0090\u0091\u0092\u0093\u0094\u0095\u0096\u0097\u0098\u0099\u009A\u009B\u009C\u009D\u009E\u009F\u00A0\u00A1\u00A2\u00A3\u00A4\u00A5\u00A6\u00A7\u00A8\u00A9\u00AA\u00AB\u00AC\u00AD\u00AE\u00AF\u00B0\u00B1\u00B2\u00B3\u00B4\u00B5\u00B6\u00B7\u00B8\u00B9\u00BA\u00BB\u00BC\u00BD\u00BE\u00BF\u00C0\u00C1\u00C2\u00C3\u00C4\u00C5\u00C6\u00C7\u00C8\u00C9\u00CA\u00CB\u00CC\u00CD\u00CE\u00CF\u00D0\u00D1\u00D2\u00D3\u00D4\u00D5\u00D6\u00D7\u00D8\u00D9\u00DA\u00DB\u00DC\u00DD\u00DE\u00DF\u00E0\u00E1\u00E2\u00E3\u00E4\u00E5\u00E6\u00E7\u00E8\u00E9\u00EA\u00EB\u00EC\u00ED\u00EE\u00EF\u00F0\u00F1\u00F2\u00F3\u00F4\u00F5\u00F6\u00F7\u00F8\u00F9\u00FA\u00FB\u00FC\u00FD\u00FE\u00FF";

    /** Letters whose height gives the cap height. */
    private static final String CAP_CHARS = "EFHIKLMNTUVWXZ";

    public static class FreeTypeFontParameter extends c.b.a.o.r.q.a_2.b_2 {
    }

    private final FileHandle file;
    private final Font font;

    public FreeTypeFontGenerator(FileHandle fontFile) {
        file = fontFile;
        InputStream in = fontFile.read();
        try {
            font = Font.createFont(Font.TRUETYPE_FONT, in);
        } catch (Exception e) {
            throw new GdxRuntimeException("Couldn't load font: " + fontFile, e);
        } finally {
            try {
                in.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public FileHandle getFile() {
        return file;
    }

    public BitmapFont generateFont(c.b.a.o.r.q.a_2.b_2 parameter) {
        return new BitmapFont(generateData(parameter));
    }

    public BitmapFont.BitmapFontData generateData(c.b.a.o.r.q.a_2.b_2 parameter) {
        Font sized = font.deriveFont((float) parameter.a);
        FontRenderContext frc = new FontRenderContext(null, true, true);
        LineMetrics metrics = sized.getLineMetrics("Hg", frc);
        BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData();
        data.ascent = Math.round(metrics.getAscent());
        data.descent = -Math.round(metrics.getDescent());
        data.lineHeight = Math.round(metrics.getAscent() + metrics.getDescent() + metrics.getLeading());
        data.down = -data.lineHeight;
        int border = (int) parameter.e;
        String characters = parameter.k == null ? DEFAULT_CHARS : parameter.k;
        for (int n = 0; n < characters.length(); n++) {
            char ch = characters.charAt(n);
            if (!data.hasGlyph(ch)) {
                data.setGlyph(ch, glyph(sized, frc, ch, border));
            }
        }
        data.missingGlyph = data.hasGlyph('\0') ? data.getGlyph('\0') : glyph(sized, frc, '\0', border);
        // Like FreeType's generator, there is always a space, even when the characters omit it.
        if (!data.hasGlyph(' ')) {
            data.setGlyph(' ', glyph(sized, frc, ' ', border));
        }
        data.spaceXadvance = data.getGlyph(' ').xadvance;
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
            glyph.yoffset = -(int) Math.ceil(bounds.getMaxY()) - border;
        }
        return glyph;
    }

    public void dispose() {
    }
}
