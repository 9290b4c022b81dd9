// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.PolygonShape (a jbox2d PolygonShape).
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	public PolygonShape () {
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	public void jniSetAsBox (long addr, float hx, float hy) {
		((org.jbox2d.collision.shapes.PolygonShape)World.lookup(addr)).setAsBox(hx, hy);
	}

	/** len is the number of floats from offset, two per vertex. */
	public void jniSet (long addr, float[] verts, int offset, int len) {
		int count = len / 2;
		Vec2[] points = new Vec2[count];
		for (int i = 0; i < count; i++)
			points[i] = new Vec2(verts[offset + i * 2], verts[offset + i * 2 + 1]);
		((org.jbox2d.collision.shapes.PolygonShape)World.lookup(addr)).set(points, count);
	}
}
