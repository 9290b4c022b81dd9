// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.PrismaticJoint: only the joint's number (Joint.addr).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;

public class PrismaticJoint extends Joint {
	public PrismaticJoint(World world, long addr) {
		super(world, addr);
	}
}
