// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.GearJointDef: PhysicsWorld reads only the two bodies.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.JointDef;

public class GearJointDef extends JointDef {
	public GearJointDef() {
		type = JointType.GearJoint;
	}
}
