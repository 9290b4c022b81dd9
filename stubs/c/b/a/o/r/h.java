// Stands in for libGDX's PixmapPacker under its obfuscated name c.b.a.o.r.h, with its packing
// strategy h.a_2. Fonts are not rasterised here, so the packer only keeps its page settings for the
// font generator.
package c.b.a.o.r;

public class h {
    /** The packing strategy (places glyph images on the pages). */
    public static class a_2 {
    }

    public final int pageWidth;
    public final int pageHeight;
    public final c.b.a.o.i.b_2 pageFormat;
    public final int padding;
    public final boolean duplicateBorder;
    public final a_2 packStrategy;

    public h(int pageWidth, int pageHeight, c.b.a.o.i.b_2 pageFormat, int padding, boolean duplicateBorder,
            a_2 packStrategy) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.pageFormat = pageFormat;
        this.padding = padding;
        this.duplicateBorder = duplicateBorder;
        this.packStrategy = packStrategy;
    }

    public void dispose() {
    }
}
