// Stands in for libGDX's com.badlogic.gdx.graphics.PixmapIO: PNG encoding of a Pixmap (javax.imageio).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class PixmapIO {
    public static class PNG {
        public void write(OutputStream output, c.b.a.o.i pixmap) throws IOException {
            // Rows go out top first; libGDX's PNG writer flips the image vertically by default.
            if (!ImageIO.write(pixmap.toImage(), "png", output)) {
                throw new IOException("javax.imageio has no PNG writer here");
            }
        }
    }

    /** The pixmap as PNG bytes. */
    public static byte[] encodePNG(c.b.a.o.i pixmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            new PNG().write(out, pixmap);
        } catch (IOException e) {
            throw new GdxRuntimeException("cannot encode the pixmap as PNG", e);
        }
        return out.toByteArray();
    }
}
