// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.DistanceJointDef: the two local anchors PhysicsWorld passes on, e (body A's) and f (body B's).
package com.badlogic.gdx.physics.box2d.joints;

import c.b.a.p.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class DistanceJointDef extends JointDef {
	public final Vector2 e = new Vector2();
	public final Vector2 f = new Vector2();

	public DistanceJointDef() {
		type = JointType.DistanceJoint;
	}
}
