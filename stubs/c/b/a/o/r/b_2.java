// Stands in for libGDX's BitmapFont under its obfuscated name c.b.a.o.r.b_2 (base of the font names;
// fonts are made as com.badlogic.gdx.graphics.g2d.BitmapFont). a = the font data, c_4 = the font's
// cache, o = draw, q = setColor.
package c.b.a.o.r;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class b_2 {
    /** The font data (glyphs and metrics); a.p = markupEnabled. */
    public final BitmapFont.BitmapFontData a;
    /** The font's own cache, which draw uses. */
    public final BitmapFontCache c_4;

    protected b_2(BitmapFont.BitmapFontData data) {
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
}
