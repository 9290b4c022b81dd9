// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Contact: wraps the jbox2d contact that the
// world's contact listener is told about (one instance per world, reused as in libGDX).
package com.badlogic.gdx.physics.box2d;

public class Contact {
	protected final World world;
	org.jbox2d.dynamics.contacts.Contact contact;
	private final WorldManifold worldManifold = new WorldManifold();
	private final org.jbox2d.collision.WorldManifold jManifold = new org.jbox2d.collision.WorldManifold();

	protected Contact (World world) {
		this.world = world;
	}

	public Fixture getFixtureA () {
		return world.fixtureOf(contact.getFixtureA());
	}

	public Fixture getFixtureB () {
		return world.fixtureOf(contact.getFixtureB());
	}

	public WorldManifold getWorldManifold () {
		contact.getWorldManifold(jManifold);
		int count = worldManifold.numContactPoints = contact.getManifold().pointCount;
		for (int i = 0; i < count; i++)
			worldManifold.points[i].set(jManifold.points[i].x, jManifold.points[i].y);
		return worldManifold;
	}
}
