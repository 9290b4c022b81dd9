// Stands in for libGDX's Sprite under its half-renamed name c.b.a.o.r.Sprite; between the real name
// and the obfuscated m (com.badlogic.gdx.graphics.g2d.Sprite <- this <- m). o = setBounds,
// n = setAlpha.
package c.b.a.o.r;

public class Sprite extends com.badlogic.gdx.graphics.g2d.Sprite {
    public Sprite() {
    }

    public Sprite(p region) {
        super(region);
    }

    /** setBounds */
    public void o(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    /** setAlpha */
    public void n(float alpha) {
        setAlpha(alpha);
    }
}
