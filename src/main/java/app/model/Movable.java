/*
 * Anything that exposes its velocity as a Vector2.
 */
package app.model;

import c.b.a.p.Vector2;

public interface Movable {
	public Vector2 getVelocity();
}
