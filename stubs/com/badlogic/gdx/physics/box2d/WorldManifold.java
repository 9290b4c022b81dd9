// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.WorldManifold: the points where a contact's two
// fixtures touch, in world coordinates, as jbox2d's WorldManifold gives them. Contact reuses one.
package com.badlogic.gdx.physics.box2d;

import c.b.a.p.Vector2;

public final class WorldManifold {
	final Vector2[] points = {new Vector2(), new Vector2()};
	int numContactPoints;

	public Vector2[] getPoints () {
		return points;
	}

	public int getNumberOfContactPoints () {
		return numContactPoints;
	}
}
