// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.RopeJoint: only the joint's number (Joint.addr).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;

public class RopeJoint extends Joint {
	public RopeJoint(World world, long addr) {
		super(world, addr);
	}
}
