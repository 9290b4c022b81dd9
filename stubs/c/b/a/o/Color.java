// Stand-in for libGDX's Color under the name c.b.a.o.Color (used through valueOf); between the
// real name and the short name a_2 in the chain com.badlogic.gdx.graphics.Color <- this <- a_2.
package c.b.a.o;

public class Color extends com.badlogic.gdx.graphics.Color {
	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		super(r, g, b, a);
	}

	public Color(com.badlogic.gdx.graphics.Color color) {
		super(color);
	}
}
