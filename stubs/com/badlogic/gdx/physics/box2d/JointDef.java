// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.JointDef (and JointDef.JointType):
// type, b = bodyA, c_4 = bodyB, collideConnected.
package com.badlogic.gdx.physics.box2d;

public class JointDef {
	public enum JointType {
		Unknown, RevoluteJoint, PrismaticJoint, DistanceJoint, PulleyJoint, MouseJoint, GearJoint, WheelJoint, WeldJoint,
		FrictionJoint, RopeJoint, MotorJoint
	}

	public JointType type = JointType.Unknown;
	public Body b;
	public Body c_4;
	public boolean collideConnected = false;
}
