package app.game.controller;

import app.model.Anchor;
import app.model.Contact;
import app.model.Joint2;
import app.model.PhysicsObject;
import app.model.Piece;
import app.model.Pivot;
import c.b.a.t.Array;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ContactListener;

public class ChainSpawner extends EntityPool implements ContactListener {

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
        for (int n = items.b; i < n; i++) {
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

    /**
     * Records each pair of bodies that starts touching, the jumper's body first: where they met
     * and how the first one moved. A goo or a jetpack that touches a jumper takes hold of it, and a
     * jumper landing on a tower block drops the block.
     */
    @Override
    public void beginContact(com.badlogic.gdx.physics.box2d.Contact contact) {
        Body body = contact.getFixtureA().getBody();
        Body other = contact.getFixtureB().getBody();
        if (other.getUserData() instanceof Piece) {
            other = body;
            body = contact.getFixtureB().getBody();
        }
        if (findByBodies(body, other) != null) return;

        Contact cont = (Contact) obtain(Contact.class);
        cont.body = body;
        cont.otherBody = other;
        cont.state.position.set(contact.getWorldManifold().getPoints()[0]);
        cont.offset.set(body.getLinearVelocity());
        entities.add(cont);

        if (!(body.getUserData() instanceof Piece)) return;
        Piece piece = (Piece) body.getUserData();
        Object item = other.getUserData();
        GameController game = (GameController) parentController;

        if (item instanceof Joint2) {
            Joint2 goo = (Joint2) item;
            if (goo.enabled || goo.hasTarget() || piece.hasFront()) return;
            // BodySpawner joins the two where they touched: the jumper's centre at anchor in the
            // goo's frame (the goo does not turn). The goo turns its top to the jumper.
            goo.targetId = piece.kind;
            piece.frontIndex = goo.kind;
            goo.anchor.set(body.getPosition()).sub(other.getPosition());
            goo.state.angle = goo.anchor.b() - 90;
        } else if (item instanceof Anchor) {
            Anchor jetpack = (Anchor) item;
            if (jetpack.enabled || jetpack.isAssigned() || piece.hasBack()) return;
            // BallSpawner carries the jumper from here on, easing it in from this time.
            jetpack.slot = piece.kind;
            piece.backIndex = jetpack.kind;
            jetpack.radius = game.gameTime;
        } else if (item instanceof Pivot) {
            game.soundState.onLanded((Pivot) item, cont);
        }
    }

    /** Forgets the pair's record. */
    @Override
    public void endContact(com.badlogic.gdx.physics.box2d.Contact contact) {
        Contact cont = findByBodies(contact.getFixtureA().getBody(), contact.getFixtureB().getBody());
        if (cont != null) removeEntity(cont);
    }

    /** Records restored with a saved game name no bodies of the new world: they are dropped. */
    @Override
    public void init(GameController parent) {
        super.init(parent);
        entities.clear();
    }

    /** A contact owns neither body: removing it only lets go of them. */
    @Override
    public void destroyBody(PhysicsObject item) {
        Contact cont = (Contact) item;
        cont.body = null;
        cont.otherBody = null;
    }
}
