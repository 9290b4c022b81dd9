// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Filter: a = category bits, b = mask bits
// (PhysicsWorld sets both for every fixture).
package com.badlogic.gdx.physics.box2d;

public class Filter {
	/**
	 * Both start at 0 here; libGDX's Filter starts categoryBits at 0x0001 and maskBits at -1.
	 */
	public short a;
	public short b;
}
