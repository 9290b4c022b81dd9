/*
 * Physics object with a position, an enabled flag and a timer.
 */
package app.model;

import c.b.a.p.Vector2;

public class Entity extends PhysicsObject {
	public Vector2 position;
	public boolean enabled;
	public float timer;

	public Entity() {
		position = new Vector2();
	}

	/**
	 * Disabling zeroes the timer and both position components; enabling leaves them unchanged.
	 */
	public void setEnabled(boolean v) {
		enabled = v;
		if (!v) {
			timer = 0f;
			Vector2 pos = position;
			pos.a = pos.b = 0f;
		}
	}
}
