// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.JointDef (and JointDef.JointType), as PhysicsWorld
// reads it: type, b = body A, c_4 = body B, collideConnected. Each subclass sets its own type.
package com.badlogic.gdx.physics.box2d;

public class JointDef {
	public enum JointType {
		DistanceJoint, FrictionJoint, GearJoint, MotorJoint, MouseJoint, PrismaticJoint, PulleyJoint, RevoluteJoint,
		RopeJoint, WeldJoint, WheelJoint
	}

	/**
	 * Starts null here; libGDX's JointDef starts it at JointType.Unknown, a value this enum lacks.
	 */
	public JointType type;
	public Body b;
	public Body c_4;
	public boolean collideConnected;
}
