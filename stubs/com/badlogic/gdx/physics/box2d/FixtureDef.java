// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.FixtureDef, as PhysicsWorld fills it:
// shape, b = friction, c = restitution, d = density, filter.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	/**
	 * Friction starts at 0 here; libGDX's FixtureDef starts it at 0.2.
	 */
	public float b;
	public float c;
	public float d;
	public final Filter filter = new Filter();
}
