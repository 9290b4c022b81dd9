// Stands in for libGDX's com.badlogic.gdx.graphics.g2d.Gdx2DPixmap, the native pixel buffer behind a
// Pixmap. Pixels are held in Java (one RGBA8888 int each, 0xRRGGBBAA, row 0 at the top); the "native
// address" a is an id in a registry, so the static fillRect(address, ...) that the code calls reaches
// the buffer as the native call did.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Gdx2DPixmap {
    private static final Map<Long, Gdx2DPixmap> LIVE = new ConcurrentHashMap<Long, Gdx2DPixmap>();
    private static final AtomicLong NEXT = new AtomicLong(1);

    /** The native address (here: the registry id). */
    public final long a;
    public final int width;
    public final int height;
    public final int[] pixels;

    public Gdx2DPixmap(int width, int height) {
        this.width = width;
        this.height = height;
        // Always one RGBA8888 int per pixel; libGDX lays the native buffer out in the pixmap's own
        // format, such as RGB565.
        this.pixels = new int[width * height];
        this.a = NEXT.getAndIncrement();
        LIVE.put(a, this);
    }

    private static Gdx2DPixmap of(long address) {
        Gdx2DPixmap pixmap = LIVE.get(address);
        if (pixmap == null) {
            throw new GdxRuntimeException("no pixmap (or a disposed one) at address " + address);
        }
        return pixmap;
    }

    /** Fills the rectangle, clipped to the pixmap, with the RGBA8888 colour (no blending). */
    public static void fillRect(long address, int x, int y, int width, int height, int color) {
        of(address).fill(x, y, width, height, color);
    }

    public void fill(int x, int y, int w, int h, int color) {
        int x0 = Math.max(0, x), y0 = Math.max(0, y);
        int x1 = Math.min(width, x + w), y1 = Math.min(height, y + h);
        for (int row = y0; row < y1; row++) {
            int base = row * width;
            for (int col = x0; col < x1; col++) {
                pixels[base + col] = color;
            }
        }
    }

    public int getPixel(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return 0;
        }
        return pixels[y * width + x];
    }

    public void setPixel(int x, int y, int color) {
        if (x >= 0 && y >= 0 && x < width && y < height) {
            pixels[y * width + x] = color;
        }
    }

    public void dispose() {
        // libGDX frees the native memory; here only the static calls lose the buffer.
        LIVE.remove(a);
    }
}
