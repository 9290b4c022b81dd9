// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Joint, filled in by PhysicsWorld.createJoint:
// addr = the jbox2d joint's number in World's table, b = the edge in body A's list, c = the edge in body B's.
package com.badlogic.gdx.physics.box2d;

public abstract class Joint {
	public final long addr;
	public JointEdge b;
	public JointEdge c;

	protected Joint(World world, long addr) {
		this.addr = addr;
	}
}
