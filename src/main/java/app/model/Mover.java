/*
 * Movable and Layered physics object whose depth is always 0, with speedX and speedY kept apart
 * from velocity.
 */
package app.model;

import c.b.a.p.Vector2;

public class Mover extends PhysicsObject implements Movable, Layered {
	public Vector2 velocity;
	public float speedX, speedY;

	public Mover() { velocity = new Vector2(); }

	@Override public Vector2 getVelocity() { return velocity; }
	@Override public float getDepth() { return 0f; }
}
