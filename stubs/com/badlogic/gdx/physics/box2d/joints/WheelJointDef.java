// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.WheelJointDef: the vectors PhysicsWorld passes on, e, f = the local anchors of bodies A and B, g = the axis.
package com.badlogic.gdx.physics.box2d.joints;

import c.b.a.p.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class WheelJointDef extends JointDef {
	public final Vector2 e = new Vector2();
	public final Vector2 f = new Vector2();
	public final Vector2 g = new Vector2();

	public WheelJointDef() {
		type = JointType.WheelJoint;
	}
}
