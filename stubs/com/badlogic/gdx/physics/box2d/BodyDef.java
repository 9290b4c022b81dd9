// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.BodyDef (and BodyDef.BodyType), holding only what
// PhysicsWorld sets: type, d = fixed rotation, e = active.
package com.badlogic.gdx.physics.box2d;

public class BodyDef {
	/** In this order, so that ordinal() is the number World.jniCreateBody takes (2 = dynamic). */
	public enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}

	public BodyType type = BodyType.StaticBody;
	public boolean d;
	public boolean e = true;
}
