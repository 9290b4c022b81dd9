// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.PulleyJointDef: the vectors PhysicsWorld passes on, e, f = the ground anchors, g, h = the local anchors of bodies A and B.
package com.badlogic.gdx.physics.box2d.joints;

import c.b.a.p.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class PulleyJointDef extends JointDef {
	public final Vector2 e = new Vector2();
	public final Vector2 f = new Vector2();
	public final Vector2 g = new Vector2();
	public final Vector2 h = new Vector2();

	public PulleyJointDef() {
		type = JointType.PulleyJoint;
	}
}
