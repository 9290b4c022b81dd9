package app.model;

/**
 * color stays null until assigned.
 */
public class ColoredItem extends Entity {
	public Color color;

	public static enum Color {
		Blue, Cyan, Green, Magenta, Orange, Purple, Red, Violet, Yellow
	}
}
