package app.game.controller;

import app.model.Contact;
import app.model.PhysicsObject;
import c.b.a.t.Array;
import com.badlogic.gdx.physics.box2d.Body;

public class ChainSpawner extends EntityPool implements c.b.a.r.a.ContactListener {

    /**
     * Finds the contact associated with the two target bodies.
     * @param b1 first body
     * @param b2 second body
     * @return contact, null if not found
     */
    public final Contact findByBodies(Body b1, Body b2) {
        Contact cont = null;
        int i = 0;
        Array<? extends PhysicsObject> items = entities;
        for (int n = items.size; i < n; i++) {
            // Every pooled entity is cast to Contact, so this pool must hold only Contact items.
            cont = (Contact)items.get(i);
            if (cont.connects(b1, b2)) {
                break;
            }
            // Cleared after every miss, so an empty pool or a scan with no match returns null
            // instead of the last item checked.
            cont = null;
        }
        return cont;
    }

    @Override
    public Body createBody(PhysicsObject item) {
        Contact cont = (Contact)item;
        return null;
    }

    // The contact callbacks are not written yet: contacts change nothing so far.
    @Override
    public void beginContact(com.badlogic.gdx.physics.box2d.Contact contact) {
    }

    @Override
    public void endContact(com.badlogic.gdx.physics.box2d.Contact contact) {
    }
}
