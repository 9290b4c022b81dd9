// Stands in for libGDX's PolygonSpriteBatch under its obfuscated name c.b.a.o.r.l. It draws nothing:
// it keeps the begin/end state (drawing outside begin/end fails as in libGDX) and the projection.
// v = setProjectionMatrix, o = begin, t = end, q = draw(texture, vertices, triangles).
package c.b.a.o.r;

import com.badlogic.gdx.math.Matrix4;

public class l {
    /** The largest number of vertices one flush holds. */
    public final int size;
    private boolean drawing;
    private final Matrix4 projectionMatrix = new Matrix4();
    private int drawCount;

    public l(int size) {
        this.size = size;
    }

    /** setProjectionMatrix */
    public void v(Matrix4 projection) {
        projectionMatrix.set(projection);
    }

    public Matrix4 getProjectionMatrix() {
        return projectionMatrix;
    }

    /** begin */
    public void o() {
        if (drawing) {
            throw new IllegalStateException("PolygonSpriteBatch.end must be called before begin.");
        }
        drawing = true;
    }

    /** end */
    public void t() {
        if (!drawing) {
            throw new IllegalStateException("PolygonSpriteBatch.begin must be called before end.");
        }
        drawing = false;
    }

    public boolean isDrawing() {
        return drawing;
    }

    /** draw(texture, vertices, offset, count, triangles, offset, count) */
    public void q(c.b.a.o.l texture, float[] vertices, int verticesOffset, int verticesCount, short[] triangles,
            int trianglesOffset, int trianglesCount) {
        if (!drawing) {
            throw new IllegalStateException("PolygonSpriteBatch.begin must be called before draw.");
        }
        drawCount++;
    }

    public int getDrawCount() {
        return drawCount;
    }

    public void dispose() {
    }
}
