/*
 * Entity carrying one of nine fixed colours; its density accessors read and write the field
 * inherited from PhysicsObject.
 */
package app.model;

public class ColoredItem extends Entity {
	public Color color;

	public void setColor(Color color) {
		this.color = color;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public float getDensity() {
		return density;
	}

	public static enum Color {
		Blue, Cyan, Green, Magenta, Orange, Purple, Red, Violet, Yellow
	}
}
