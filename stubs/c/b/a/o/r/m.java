// Stands in for libGDX's Sprite under its short name c.b.a.o.r.m: the most derived of the Sprite
// names (p <- com.badlogic.gdx.graphics.g2d.Sprite <- m); atlases make these.
// g = draw, p / q = setColor, r = setFlip, s = setOrigin, t = setOriginCenter, u = setRotation,
// v = setScale, j / k = getX / getY (o and n come from the real Sprite).
package c.b.a.o.r;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class m extends Sprite {
    public m() {
    }

    public m(p region) {
        super(region);
    }

    /** draw */
    public void g(SpriteBatch batch) {
        draw(batch);
    }

    /** setColor(r, g, b, a) */
    public void p(float r, float g, float b, float a) {
        setColor(r, g, b, a);
    }

    /** setColor(color) */
    public void q(Color color) {
        setColor(color);
    }

    /** setFlip */
    public void r(boolean x, boolean y) {
        setFlip(x, y);
    }

    /** setOrigin */
    public void s(float originX, float originY) {
        setOrigin(originX, originY);
    }

    /** setOriginCenter */
    public void t() {
        setOriginCenter();
    }

    /** setRotation, in degrees */
    public void u(float degrees) {
        setRotation(degrees);
    }

    /** setScale */
    public void v(float scale) {
        setScale(scale);
    }

    /** getX */
    public float j() {
        return getX();
    }

    /** getY */
    public float k() {
        return getY();
    }
}
