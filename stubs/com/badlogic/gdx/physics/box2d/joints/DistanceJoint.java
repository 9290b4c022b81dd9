// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.DistanceJoint (a jbox2d joint id).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;

public class DistanceJoint extends Joint {
	public DistanceJoint (World world, long addr) {
		super(world, addr);
	}
}
