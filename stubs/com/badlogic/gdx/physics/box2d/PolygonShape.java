// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.PolygonShape: a jbox2d PolygonShape.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	public PolygonShape() {
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	public void jniSetAsBox(long shapeAddr, float halfWidth, float halfHeight) {
		((org.jbox2d.collision.shapes.PolygonShape)World.byNumber(shapeAddr)).setAsBox(halfWidth, halfHeight);
	}

	/** vertices holds x, y pairs; count floats are read from start (PhysicsWorld passes 0 and the float count). */
	public void jniSet(long shapeAddr, float[] vertices, int start, int count) {
		Vec2[] corners = new Vec2[count / 2];
		for (int i = 0; i < corners.length; i++)
			corners[i] = new Vec2(vertices[start + 2 * i], vertices[start + 2 * i + 1]);
		((org.jbox2d.collision.shapes.PolygonShape)World.byNumber(shapeAddr)).set(corners, corners.length);
	}
}
