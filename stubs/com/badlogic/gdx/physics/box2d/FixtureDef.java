// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.FixtureDef:
// shape, b = friction, c = restitution, d = density, filter.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float b = 0.2f;
	public float c = 0;
	public float d = 0;
	public final Filter filter = new Filter();
}
