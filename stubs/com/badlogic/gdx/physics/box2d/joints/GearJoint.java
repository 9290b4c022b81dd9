// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.GearJoint: only the joint's number (Joint.addr);
// PhysicsWorld passes null for the two joints it would couple.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;

public class GearJoint extends Joint {
	/**
	 * first and second are dropped here, though libGDX's GearJoint keeps them for getJoint1 and
	 * getJoint2.
	 */
	public GearJoint(World world, long addr, Joint first, Joint second) {
		super(world, addr);
	}
}
