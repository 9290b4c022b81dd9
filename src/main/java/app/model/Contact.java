/*
 * Physics object linking its own body to otherBody, with an offset and a friction value.
 */
package app.model;

import c.b.a.p.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Contact extends PhysicsObject {
	public transient Body otherBody;
	public Vector2 offset;
	public float friction;

	public Contact () {
		offset = new Vector2();
	}

	/**
	 * True for either order of the two bodies, so a pair matches whichever side stored it.
	 */
	public boolean connects(Body body1, Body body2) {
		return (body == body1 && otherBody == body2) || (body == body2 && otherBody == body1);
	}

	/**
	 * Empty overrides, so activate and deactivate never reach syncBody for a Contact.
	 */
	@Override public void activate() {}
	@Override public void deactivate() {}
}
