// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.WorldManifold: the touching points of a contact
// in world coordinates, filled by Contact.getWorldManifold.
package com.badlogic.gdx.physics.box2d;

import c.b.a.p.Vector2;

public final class WorldManifold {
	final Vector2[] points = {new Vector2(), new Vector2()};

	public Vector2[] getPoints() {
		return points;
	}
}
