// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.JointEdge: an entry of a body's joint list,
// naming the joint and the body at its other end.
package com.badlogic.gdx.physics.box2d;

public class JointEdge {
	public final Body other;
	public final Joint joint;

	public JointEdge(Body other, Joint joint) {
		this.other = other;
		this.joint = joint;
	}
}
