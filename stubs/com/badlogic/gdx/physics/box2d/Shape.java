// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Shape: a jbox2d shape filed in World's table
// under the number addr, which the code passes back to the jni* calls.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	public final long addr;

	protected Shape(org.jbox2d.collision.shapes.Shape shape) {
		addr = World.number(shape);
	}

	public void jniSetRadius(long shapeAddr, float radius) {
		((org.jbox2d.collision.shapes.Shape)World.byNumber(shapeAddr)).setRadius(radius);
	}

	/** jbox2d copies a shape into each fixture made from it, so only the number has to go. */
	public void jniDispose(long shapeAddr) {
		World.forget(shapeAddr);
	}
}
