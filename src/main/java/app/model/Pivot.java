/*
 * Movable and Layered entity with an offset, an angle and an index; its depth is always 0.
 */
package app.model;

import c.b.a.p.Vector2;

public class Pivot extends Entity implements Movable, Layered {
	public Vector2 offset;
	public float angle;
	public int index;

	public Pivot() { offset = new Vector2(); }

	/**
	 * Returns the offset vector itself, so changing the result changes offset.
	 */
	@Override public Vector2 getVelocity() { return offset; }
	@Override public float getDepth() { return 0f; }
}
