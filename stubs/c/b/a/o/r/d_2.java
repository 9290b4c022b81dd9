// Stands in for libGDX's GlyphLayout under its obfuscated name c.b.a.o.r.d_2 (base of the layout names;
// layouts are made as com.badlogic.gdx.graphics.g2d.GlyphLayout). c = setText. The measures are the
// real fields width, height and runs, which every name reads.
package c.b.a.o.r;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Array;

public abstract class d_2 {
    /** Width of the widest line. */
    public float width;
    /** From the top of the first line's capitals to the baseline of the last line. */
    public float height;
    /** Runs of glyphs: a new run starts at each line and each colour change. */
    public final Array<GlyphLayout.GlyphRun> runs = new c.b.a.t.a_2<GlyphLayout.GlyphRun>();

    /** setText(font, text) */
    public void c(b_2 font, CharSequence text) {
        ((GlyphLayout) this).setText(font, text);
    }
}
