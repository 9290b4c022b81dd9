// Stands in for libGDX's PixmapPacker under its short name c.b.a.o.r.h, with its packing
// strategy h.a_2. Fonts are not rasterised here, so the packer takes its page settings from the
// font set-up and keeps none of them.
package c.b.a.o.r;

public class h {
    /** The packing strategy (places glyph images on the pages). */
    public static class a_2 {
    }

    public h(int pageWidth, int pageHeight, c.b.a.o.i.b_2 pageFormat, int padding, boolean duplicateBorder,
            a_2 packStrategy) {
    }
}
