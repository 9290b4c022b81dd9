/*
 * Base for model objects that keep a BodyState and copy it onto an optional Box2D body; activate
 * and deactivate both go through syncBody and differ only in activating or deactivating the body.
 */
package app.model;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public class PhysicsObject {
	public transient Body body;
	public BodyState state;
	public float density;
	public int kind;

	public PhysicsObject() {
		state = new BodyState();
	}

	/**
	 * Does nothing without a body. The stored angle is multiplied by pi/180, so 90 becomes about
	 * 1.571, and scale is passed on as the gravity scale.
	 */
	public final void syncBody (boolean active) {
		if (body == null) return;

		// angle is stored in degrees
		body.setTransform(state.position,state.angle*0.017453292f);
		body.g(state.linearVel);
		float angularVel = state.angularVel;
		body.jniSetAngularVelocity(body.a,angularVel);
		float scale = state.scale;
		body.jniSetGravityScale(body.a,scale);
		// Activation goes through the body itself, deactivation through the world that owns it.
		if (active) body.jniSetActive(body.a,active);
		else {
			World world = body.world;
			world.jniDeactivateBody(world.addr,body.a);
		}
		boolean awake = !state.awake;
		body.jniSetAwake(body.a,awake);
	}

	public void activate() { syncBody(true); }
	public void deactivate() { syncBody(false); }
}
