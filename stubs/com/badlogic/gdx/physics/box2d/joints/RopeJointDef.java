// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.joints.RopeJointDef: the two local anchors PhysicsWorld passes on, e (body A's) and f (body B's).
package com.badlogic.gdx.physics.box2d.joints;

import c.b.a.p.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class RopeJointDef extends JointDef {
	public final Vector2 e = new Vector2();
	public final Vector2 f = new Vector2();

	public RopeJointDef() {
		type = JointType.RopeJoint;
	}
}
