// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Contact: what the world hands its contact listener.
// The world keeps one and points it at each jbox2d contact it reports.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	private final World world;
	org.jbox2d.dynamics.contacts.Contact contact;
	private final WorldManifold manifold = new WorldManifold();
	private final org.jbox2d.collision.WorldManifold points = new org.jbox2d.collision.WorldManifold();

	Contact(World world) {
		this.world = world;
	}

	public Fixture getFixtureA() {
		return world.wrapperOf(contact.getFixtureA());
	}

	public Fixture getFixtureB() {
		return world.wrapperOf(contact.getFixtureB());
	}

	/** Where the two fixtures touch, in world coordinates (ChainSpawner reads the first point). */
	public WorldManifold getWorldManifold() {
		// Only the points are filled here; libGDX's getWorldManifold also sets the normal, the
		// separations and the number of contact points.
		contact.getWorldManifold(points);
		for (int i = 0; i < contact.getManifold().pointCount; i++)
			manifold.points[i].set(points.points[i].x, points.points[i].y);
		return manifold;
	}
}
