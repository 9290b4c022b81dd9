// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.MotorJointDef: e = the offset PhysicsWorld passes on.
package com.badlogic.gdx.physics.box2d.joints;

import c.b.a.p.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class MotorJointDef extends JointDef {
	public final Vector2 e = new Vector2();

	public MotorJointDef() {
		type = JointType.MotorJoint;
	}
}
