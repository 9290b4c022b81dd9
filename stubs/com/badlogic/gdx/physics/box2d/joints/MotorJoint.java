// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.MotorJoint: only the joint's number (Joint.addr).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;

public class MotorJoint extends Joint {
	public MotorJoint(World world, long addr) {
		super(world, addr);
	}
}
