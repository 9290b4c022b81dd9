// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.ContactListener: the world tells it when two
// fixtures start and stop touching (during a step, or when a body is switched off or destroyed).
package com.badlogic.gdx.physics.box2d;

/**
 * libGDX's ContactListener also declares preSolve and postSolve; this one has only beginContact
 * and endContact.
 */
public interface ContactListener {
	void beginContact(Contact contact);

	void endContact(Contact contact);
}
