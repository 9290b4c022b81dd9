// Stands in for libGDX's PolygonSpriteBatch under its short name c.b.a.o.r.l. It draws nothing:
// it keeps only the begin/end state, and drawing outside begin/end fails; the projection is taken and
// dropped. v = setProjectionMatrix, o = begin, t = end, q = draw(texture, vertices, triangles).
package c.b.a.o.r;

import com.badlogic.gdx.math.Matrix4;

public class l {
    private boolean drawing;

    /**
     * The size is ignored here; in libGDX it sets how many vertices the batch holds before it
     * flushes.
     */
    public l(int size) {
    }

    /** setProjectionMatrix */
    public void v(Matrix4 projection) {
    }

    /** begin */
    public void o() {
        if (drawing) {
            throw new IllegalStateException("begin called twice without end");
        }
        drawing = true;
    }

    /** end */
    public void t() {
        if (!drawing) {
            throw new IllegalStateException("end called without begin");
        }
        drawing = false;
    }

    /** draw(texture, vertices, offset, count, triangles, offset, count) */
    public void q(com.badlogic.gdx.graphics.Texture texture, float[] vertices, int verticesOffset, int verticesCount, short[] triangles,
            int trianglesOffset, int trianglesCount) {
        if (!drawing) {
            throw new IllegalStateException("draw called outside begin/end");
        }
    }
}
