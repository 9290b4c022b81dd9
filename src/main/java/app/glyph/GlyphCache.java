package app.glyph;

import c.b.a.k.d_2;
import c.b.a.o.i;
import c.b.a.o.r.h;
import c.b.a.o.r.q.a_2.b_2;
import c.b.a.p.e_2;

public abstract class GlyphCache<T> {
    public static h createBlurMask(b_2 cacheConstraints) {
        final int padding = cacheConstraints.a + e_2.a(cacheConstraints.e)
                + cacheConstraints.h + 2;
        final int square = padding * padding;
        // The texture holds one padded square per character of k plus one spare; padding 10 and k
        // of length 3 give sqrt(400) = 20.
        final int total = (cacheConstraints.k.length() + 1) * square;
        final int size = e_2.h((int) Math.sqrt(total));
        return new h(size, size, i.b_2.RGBA8888, 1, false, new h.a_2());
    }

    public com.badlogic.gdx.assets.AssetManager style;
    public T value;

    /** Queues the assets on a new manager in style. */
    public abstract void queueAssets();

    /** Builds the holder from the loaded assets; runs only once the manager has loaded them all. */
    public abstract T loadAssets();

    /**
     * Loads step by step and returns true once everything queued is loaded, with value built from
     * it. The first call queues the assets.
     */
    public boolean update() {
        if (style == null) {
            queueAssets();
        }
        if (!style.update()) {
            return false;
        }
        value = loadAssets();
        return true;
    }

    public T getAssets() {
        return value;
    }

    public void dispose() {
        if (style != null) {
            style.dispose();
            style = null;
        }
        value = null;
    }
}
