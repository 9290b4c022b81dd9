// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.MouseJointDef: e = the target point PhysicsWorld passes on.
package com.badlogic.gdx.physics.box2d.joints;

import c.b.a.p.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class MouseJointDef extends JointDef {
	public final Vector2 e = new Vector2();

	public MouseJointDef() {
		type = JointType.MouseJoint;
	}
}
