// Stands in for libGDX's Pixmap under its short name c.b.a.o.i (base of the Pixmap names;
// the code creates com.badlogic.gdx.graphics.Pixmap). Holds real pixels in a Gdx2DPixmap (field a)
// and the current drawing colour as RGBA8888 (field b). Nested b_2 = Pixmap.Format.
package c.b.a.o;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public abstract class i {
    /** Pixmap.Format */
    public static class b_2 {
        public static final b_2 RGBA8888 = new com.badlogic.gdx.graphics.Pixmap.Format("RGBA8888");

        private final String name;

        protected b_2(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** Pixmap.Blending: None writes the colour as it is, SourceOver blends it over the pixels. */
    public enum Blending {
        None, SourceOver
    }

    /** The pixel buffer (its .a is the "native address"). */
    public final Gdx2DPixmap a;
    /** The current colour, RGBA8888. */
    public int b;
    private Blending blending = Blending.SourceOver;
    private boolean disposed;

    protected i(int width, int height, b_2 format) {
        // The format is ignored here and every pixmap is RGBA8888; in libGDX the format sets the
        // pixel layout of the buffer.
        a = new Gdx2DPixmap(width, height);
    }

    /** Decodes an encoded image (PNG, JPEG, BMP) from the bytes. */
    protected i(byte[] encoded, int offset, int length) {
        BufferedImage image;
        try {
            // Decoding goes through javax.imageio here, not libGDX's native decoder, so which
            // encoded formats read is up to ImageIO.
            image = ImageIO.read(new ByteArrayInputStream(encoded, offset, length));
        } catch (IOException e) {
            throw new GdxRuntimeException("cannot read the image bytes", e);
        }
        if (image == null) {
            throw new GdxRuntimeException("the bytes hold no image that javax.imageio reads");
        }
        a = new Gdx2DPixmap(image.getWidth(), image.getHeight());
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                a.pixels[y * a.width + x] = (argb << 8) | (argb >>> 24);
            }
        }
    }

    public void setBlending(Blending blending) {
        this.blending = blending;
    }

    /** Writes one pixel with the current blending. */
    private void put(int x, int y, int color) {
        if (blending == Blending.None) {
            a.setPixel(x, y, color);
            return;
        }
        if (x < 0 || y < 0 || x >= a.width || y >= a.height) {
            return;
        }
        int dst = a.getPixel(x, y);
        int srcA = color & 0xff;
        int dstR = dst >>> 24, dstG = (dst >>> 16) & 0xff, dstB = (dst >>> 8) & 0xff, dstA = dst & 0xff;
        dstR += srcA * ((color >>> 24) - dstR) / 255;
        dstG += srcA * (((color >>> 16) & 0xff) - dstG) / 255;
        dstB += srcA * (((color >>> 8) & 0xff) - dstB) / 255;
        dstA = (int) ((1f - (1f - srcA / 255f) * (1f - dstA / 255f)) * 255);
        a.setPixel(x, y, (dstR << 24) | (dstG << 16) | (dstB << 8) | dstA);
    }

    public int getWidth() {
        return a.width;
    }

    public int getHeight() {
        return a.height;
    }

    public static int rgba8888(float r, float g, float b, float a) {
        return ((int) (clamp(r) * 255) << 24) | ((int) (clamp(g) * 255) << 16) | ((int) (clamp(b) * 255) << 8)
                | (int) (clamp(a) * 255);
    }

    private static float clamp(float v) {
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }

    public void setColor(float r, float g, float b, float alpha) {
        this.b = rgba8888(r, g, b, alpha);
    }

    /** Fills the whole pixmap with the current colour, written as it is (no blending). */
    public void fill() {
        a.fill(0, 0, a.width, a.height, b);
    }

    /** RGBA8888 colour of a pixel; 0 outside the pixmap. */
    public int getPixel(int x, int y) {
        return a.getPixel(x, y);
    }

    public void fillCircle(int x, int y, int radius) {
        for (int dy = -radius; dy <= radius; dy++) {
            for (int dx = -radius; dx <= radius; dx++) {
                if (dx * dx + dy * dy <= radius * radius) {
                    put(x + dx, y + dy, b);
                }
            }
        }
    }

    /** Copies the pixels into a new ARGB image (for encoding). */
    public BufferedImage toImage() {
        BufferedImage image = new BufferedImage(a.width, a.height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < a.height; y++) {
            for (int x = 0; x < a.width; x++) {
                int rgba = a.pixels[y * a.width + x];
                image.setRGB(x, y, (rgba >>> 8) | (rgba << 24));
            }
        }
        return image;
    }

    /** dispose */
    public void h() {
        if (disposed) {
            throw new GdxRuntimeException("this pixmap was disposed before");
        }
        a.dispose();
        disposed = true;
    }
}
