// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Joint: the joint's id (addr) in World's
// registry and its two edges, b = edge A (in body A's list), c = edge B.
package com.badlogic.gdx.physics.box2d;

public abstract class Joint {
	public long addr;
	public JointEdge b;
	public JointEdge c;

	protected Joint (World world, long addr) {
		this.addr = addr;
	}
}
