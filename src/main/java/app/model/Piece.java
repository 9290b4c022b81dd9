/*
 * Entity shaped by three corners and a centre, with a tint, its own Trail, and front and back
 * indices.
 */
package app.model;

import c.b.a.p.Vector2;

public class Piece extends Entity {
	public Tint tint;
	public Vector2[] corners;
	public Trail trail;
	public Vector2 center;
	public int frontIndex, backIndex;

	public Piece() {
		corners = new Vector2[] { new Vector2(), new Vector2(), new Vector2() };
		trail = new Trail();
		center = new Vector2();
	}

	/**
	 * An index of -1 or lower means none; both default to 0, so a new Piece reports both until
	 * they are set.
	 */
	public boolean hasFront() { return frontIndex > -1; }
	public boolean hasBack() { return backIndex > -1; }

	public static enum Tint {
		Green,
		Cyan,
		Yellow,
		Magenta,
		LightRed,
		Purple,
		Blue,
		LightBlue,
		Red
	}
}
