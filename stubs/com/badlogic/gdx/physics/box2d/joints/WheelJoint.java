// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.WheelJoint: only the joint's number (Joint.addr).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;

public class WheelJoint extends Joint {
	public WheelJoint(World world, long addr) {
		super(world, addr);
	}
}
