// Stands in for libGDX's com.badlogic.gdx.graphics.Texture. Nothing is uploaded to a GPU: a texture made
// from a Pixmap keeps a copy of its pixels; one made from an image file knows the file and its size (read
// from the image header), and decodes the pixels only when asked for them. h = dispose. Nothing is drawn,
// so the wrap set is not kept.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class Texture {
    public enum TextureWrap {
        Repeat
    }

    /** The image file (null for a texture made from a pixmap). */
    private final FileHandle file;
    private final int width;
    private final int height;
    private int[] pixels;

    /** From a pixmap: copies its pixels. */
    public Texture(c.b.a.o.i pixmap) {
        file = null;
        width = pixmap.getWidth();
        height = pixmap.getHeight();
        pixels = pixmap.a.pixels.clone();
    }

    /** From an image file: reads its size; a missing or unreadable file throws. */
    public Texture(FileHandle file) {
        this.file = file;
        InputStream in = file.read();
        try {
            ImageInputStream stream = ImageIO.createImageInputStream(in);
            Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);
            if (!readers.hasNext()) {
                throw new GdxRuntimeException(file + " is no image that javax.imageio reads");
            }
            ImageReader reader = readers.next();
            reader.setInput(stream);
            width = reader.getWidth(0);
            height = reader.getHeight(0);
            reader.dispose();
            stream.close();
        } catch (java.io.IOException e) {
            throw new GdxRuntimeException("cannot read the image size of " + file, e);
        } finally {
            try {
                in.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** RGBA8888 pixels, row 0 at the top (decoded from the file on first use). */
    public int[] getPixels() {
        if (pixels == null) {
            try {
                // libGDX decodes the image in the constructor, so pixel data that cannot be
                // decoded fails there; here it fails only on first use.
                BufferedImage image = ImageIO.read(file.read());
                int[] result = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int argb = image.getRGB(x, y);
                        result[y * width + x] = (argb << 8) | (argb >>> 24);
                    }
                }
                pixels = result;
            } catch (java.io.IOException e) {
                throw new GdxRuntimeException("cannot decode " + file, e);
            }
        }
        return pixels;
    }

    /** Copies the pixmap's pixels into this texture with their top-left corner at x, y. */
    public void draw(c.b.a.o.i pixmap, int x, int y) {
        // libGDX uploads the pixmap to the GPU; here its ints overwrite this texture's pixel copy,
        // cut off at the texture's edges.
        int[] target = getPixels();
        for (int row = 0; row < pixmap.getHeight(); row++) {
            int ty = y + row;
            if (ty < 0 || ty >= height) {
                continue;
            }
            for (int col = 0; col < pixmap.getWidth(); col++) {
                int tx = x + col;
                if (tx >= 0 && tx < width) {
                    target[ty * width + tx] = pixmap.a.pixels[row * pixmap.getWidth() + col];
                }
            }
        }
    }

    /** dispose */
    public void h() {
        pixels = null;
    }

    public void dispose() {
        h();
    }

    public void setWrap(TextureWrap u, TextureWrap v) {
    }
}
