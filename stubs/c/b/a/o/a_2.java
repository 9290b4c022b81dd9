// Stand-in for libGDX's Color under its short name c.b.a.o.a_2: the most derived Color name
// (com.badlogic.gdx.graphics.Color <- c.b.a.o.Color <- a_2). Its channels a, b, c_4, d (red, green, blue,
// alpha) are the base class's.
package c.b.a.o;

public class a_2 extends Color {
	public a_2() {
	}

	public a_2(float r, float g, float b, float a) {
		super(r, g, b, a);
	}

	public a_2(com.badlogic.gdx.graphics.Color color) {
		super(color);
	}
}
