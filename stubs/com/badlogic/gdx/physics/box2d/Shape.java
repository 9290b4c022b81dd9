// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Shape over a jbox2d shape.
// The shape's long address (addr) is an id in World's registry.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	public final long addr;

	protected Shape (org.jbox2d.collision.shapes.Shape shape) {
		addr = World.register(shape);
	}

	public void jniSetRadius (long addr, float radius) {
		((org.jbox2d.collision.shapes.Shape)World.lookup(addr)).setRadius(radius);
	}

	/** A fixture holds its own copy of the shape, so disposing only forgets the id. */
	public void jniDispose (long addr) {
		World.release(addr);
	}
}
