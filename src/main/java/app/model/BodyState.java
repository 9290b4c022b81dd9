/*
 * Holds a body's position, velocities, angle, scale, mass and awake flag, which
 * PhysicsObject.syncBody pushes onto its Box2D body.
 */
package app.model;

import c.b.a.p.Vector2;

public class BodyState {
	public Vector2 position, linearVel;
	public float angle, angularVel, scale, mass;
	public boolean awake;

	public BodyState() {
		position = new Vector2();
		linearVel = new Vector2();
		scale = 1f;
	}

	/**
	 * Sets both position components to -10 and clears the rest, but leaves mass as it was.
	 */
	public void reset() {
		Vector2 pos = position;
		pos.a = pos.b = -10f;
		angle = angularVel = 0f;
		Vector2 vel = linearVel;
		vel.a = vel.b = 0f;
		scale = 1f;
		awake = false;
	}
}
