// Stands in for libGDX's SpriteBatch under its short name c.b.a.o.r.n: the most derived batch
// name (com.badlogic.gdx.graphics.g2d.SpriteBatch <- n). A = setProjectionMatrix, o = begin,
// w = end, t / u / v = draw, y = setBlendFunction, z = setColor.
package c.b.a.o.r;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.graphics.Texture;

public class n extends SpriteBatch {
    public n() {
    }

    /** setProjectionMatrix */
    public void A(Matrix4 projection) {
        setProjectionMatrix(projection);
    }

    /** begin */
    public void o() {
        begin();
    }

    /** end */
    public void w() {
        end();
    }

    /** draw(texture, x, y, width, height) */
    public void t(Texture texture, float x, float y, float width, float height) {
        draw(texture, x, y, width, height);
    }

    /** draw(texture, x, y, width, height, srcX, srcY, srcWidth, srcHeight, flipX, flipY) */
    public void u(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth,
            int srcHeight, boolean flipX, boolean flipY) {
        draw(texture, x, y, width, height, srcX, srcY, srcWidth, srcHeight, flipX, flipY);
    }

    /** draw(region, x, y, width, height) */
    public void v(p region, float x, float y, float width, float height) {
        draw(region, x, y, width, height);
    }

    /** setBlendFunction */
    public void y(int srcFunc, int dstFunc) {
        setBlendFunction(srcFunc, dstFunc);
    }

    /** setColor */
    public void z(Color tint) {
        setColor(tint);
    }
}
