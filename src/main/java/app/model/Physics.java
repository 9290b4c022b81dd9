/*
 * Holds one shared, mutable gravity vector built from 0 and -9.81.
 */
package app.model;

import c.b.a.p.Vector2;

public class Physics {
	public static final Vector2 gravity = new Vector2(0f,-9.81f);
}
