// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.GearJoint (a jbox2d joint id).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;

public class GearJoint extends Joint {
	public GearJoint (World world, long addr, Joint joint1, Joint joint2) {
		super(world, addr);
	}
}
