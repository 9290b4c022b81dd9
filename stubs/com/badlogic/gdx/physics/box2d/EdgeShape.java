// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.EdgeShape: a jbox2d EdgeShape (PhysicsWorld's walls).
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class EdgeShape extends Shape {
	public EdgeShape() {
		super(new org.jbox2d.collision.shapes.EdgeShape());
	}

	/** The edge runs from (x1, y1) to (x2, y2). */
	public void jniSet(long shapeAddr, float x1, float y1, float x2, float y2) {
		((org.jbox2d.collision.shapes.EdgeShape)World.byNumber(shapeAddr)).set(new Vec2(x1, y1), new Vec2(x2, y2));
	}
}
