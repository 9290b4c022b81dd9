// Stand-in for libGDX's Rectangle under its half-renamed name c.b.a.p.Rectangle (fields a, b, c_4, d = x, y,
// width, height, from the base); between the real name and the obfuscated j in the chain
// com.badlogic.gdx.math.Rectangle <- this <- j.
package c.b.a.p;

public class Rectangle extends com.badlogic.gdx.math.Rectangle {
	public Rectangle() {
	}

	public Rectangle(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public Rectangle(com.badlogic.gdx.math.Rectangle r) {
		super(r);
	}
}
