// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.EdgeShape (a jbox2d EdgeShape).
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class EdgeShape extends Shape {
	public EdgeShape () {
		super(new org.jbox2d.collision.shapes.EdgeShape());
	}

	public void jniSet (long addr, float v1x, float v1y, float v2x, float v2y) {
		((org.jbox2d.collision.shapes.EdgeShape)World.lookup(addr)).set(new Vec2(v1x, v1y), new Vec2(v2x, v2y));
	}
}
