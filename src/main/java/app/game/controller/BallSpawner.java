/*
 * Pools Anchor objects: spawn queues four per round, each starting outside one side of the field
 * with a sideways velocity pointing inward. update moves each assigned anchor's Box2D body and
 * keeps it between 0.7 and 9.3 on the first axis, and snaps or eases the linked Piece, looked up
 * by slot, onto it. The collided and passed flags are shared by onHit, shouldRemove and recycle,
 * and isFinished reads passed. spawn clears both flags, so one spawn call starts each round's
 * tracking.
 */
package app.game.controller;

import app.model.Anchor;
import app.model.Badge;
import app.model.BodyState;
import app.model.Piece;
import app.model.PhysicsObject;
import c.b.a.p.e_2;
import c.b.a.p.l;
import c.b.a.t.a_2;
import com.badlogic.gdx.physics.box2d.Body;

public class BallSpawner extends EntityPool<Anchor> implements Spawnable {
    /**
     * Set by shouldRemove when the last entry leaves with no hit recorded; cleared by spawn.
     */
    public boolean passed;
    public int level;
    /**
     * Holds the gameTime at which spawn last ran; update recycles anchors still disabled 40 units
     * after it.
     */
    public float baseHeight;
    /**
     * Set by onHit while entries exist; it blocks both passed and the points award in recycle.
     */
    public boolean collided;

    @Override
    public Body createBody(PhysicsObject object) {
        Anchor anchor = (Anchor)object;
        // Only the density varies per anchor, and spawn sets it to 0.7; every other argument is
        // fixed.
        return parentController.gameState.createCircleBody(com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, true, 1, 0, 0.1f, (short) 4096, (short) 11170, anchor.density);
    }

    @Override
    public void destroyBody(PhysicsObject object) {
        Anchor anchor = (Anchor)object;
        // The body is detached from the game state before the base class's own destroy handling
        // runs.
        parentController.gameState.detachBody(anchor.body);
        super.destroyBody(object);
    }

    @Override
    public boolean shouldRemove(PhysicsObject object) {
        Anchor anchor = (Anchor)object;
        // An anchor is removed when the second coordinate of body.e() falls below -3, or when it
        // is enabled and more than 1.6 has passed since its timer; with timer 10, removal starts
        // once gameTime exceeds 11.6.
        boolean destroy = anchor.body.e().b < -3f || (anchor.enabled && parentController.gameTime > anchor.timer + 1.6f);
        // entities.b is the count update uses as its loop bound, so this fires when the anchor
        // removed is the only one left.
        if (destroy && entities.b == 1 && !collided)
            passed = true;

        return destroy;
    }

    @Override
    public void update(float dt) {
        super.update(dt);

        if (entities.b == 0)
            return;

        Anchor anchor;
        Body body;

        a_2<Anchor> list = entities;
        int size = list.b;

        final float ct = parentController.gameTime;

        // With spawn at gameTime 100, checked becomes true after 140.
        boolean checked = ct > baseHeight + 40f;

        EntityManager manager = parentController.moveState;

        Piece piece;

        for (int i = 0; i < size; i++) {
            anchor = list.get(i);
            // Once the 40-unit window has passed, anchors never enabled are recycled with message
            // 0 rather than moved.
            if (checked && !anchor.enabled)
                recycle(anchor, 0);
            else {
                body = anchor.body;
                if (anchor.isAssigned() && body != null) {

                    l pos = body.e();
                    final float x = pos.a;
                    final float y = pos.b;

                    // For one unit after anchor.weight the velocity is forced to (0, 15); spawn
                    // sets weight to -1, so this stays inactive at any gameTime of 0 or more while
                    // weight keeps that value.
                    if (ct < anchor.weight + 1f)
                        body.jniSetLinearVelocity(body.a, 0, 15f);

                    // clamp x to [0.7, 9.3] and push the ball back inward
                    float lx;
                    if (x < 0.7f) {
                        body.h(0.7f, y, 0);
                        // The value of body.c().b is kept as the second velocity component, while
                        // the first becomes 1, pointing back inside the range.
                        lx = body.c().b;
                        body.jniSetLinearVelocity(body.a, 1, lx);
                    } else if (x > 9.3f) {
                        body.h(9.3f, y, 0);
                        lx = body.c().b;
                        body.jniSetLinearVelocity(body.a, -1, lx);
                    }

                    // the linked piece follows the ball, easing in over the first 0.1
                    piece = (Piece)manager.findById(anchor.slot);
                    if (piece != null && piece.body != null) {
                        piece.body.g(body.c());
                        if (ct < anchor.radius + 0.1f) {
                            l start = piece.body.e();
                            // With anchor.radius 5 and gameTime 5.05, the ratio passed in is 0.5;
                            // at 5.1 it reaches 1.
                            float t = e_2.b((ct - anchor.radius) / 0.1f, 0, 1);
                            piece.body.h(e_2.g(start.a, x, t), e_2.g(start.b, y, t), 0);
                        } else
                            piece.body.jniSetTransform(piece.body.a, pos.a, pos.b, 0);
                    }
                }
            }
        }
    }

    @Override
    public void spawn(int level) {
        this.level = level;
        // Also stamps the round's start time, which the 40-unit check in update measures from.
        baseHeight = parentController.gameTime;
        collided = false;
        passed = false;

        float time = parentController.gameTime;

        Anchor anchor;
        BodyState state;
        int dir;
        float px, py, x, y;

        for (int i = 0; i < 4; i++) {
            // A dir of 1 puts the anchor at -0.7 with a positive first velocity of 2 to 4; a dir
            // of -1 puts it at 10.7 with -2 to -4, so both sides start outside [0.7, 9.3].
            dir = e_2.k(-1, 2) > 0 ? 1 : -1;
            px = dir > 0 ? -0.7f : 10.7f;
            py = e_2.j(11f, 12f);
            x = e_2.j(2f * dir, dir * 4f);
            y = e_2.j(7f, 9f);

            anchor = obtain(Anchor.class);
            anchor.density = 0.7f;
            // A slot of -1 means no linked piece, the same value recycle restores.
            anchor.slot = -1;
            anchor.radius = 0;
            anchor.weight = -1;
            // recycle awards points only when rank is 0 or less.
            anchor.rank = level;
            anchor.setEnabled(false);

            state = anchor.state;
            // state.mass receives the schedule time: the spawn time, then plus 1, 2 and 3 for the
            // four anchors.
            state.mass = time;
            state.position.a = px;
            state.position.b = py;
            state.linearVel.a = x;
            state.linearVel.b = y;
            state.angle = 0;

            entities.c(anchor);

            time += 1.0f;
        }
    }

    public final void recycle(Anchor anchor, int message) {
        GameController c = parentController;
        release(anchor);
        // The award is (level + 3) * 10, so level 0 gives 30 and level 2 gives 50.
        if (anchor.rank <= 0 && anchor.isAssigned() && !collided) {
            c.pointsState.addPoints(Badge.EventType.LevelDone, (level + 3) * 10, message, anchor.body, 0, 0, 10, 110);
        }

        if (anchor.isAssigned()) {
            // The link is broken on both sides: the piece's backIndex and the anchor's slot both
            // go back to -1.
            Piece p = (Piece)c.moveState.findById(anchor.slot);
            if (p != null) {
                p.backIndex = -1;
            }
            anchor.slot = -1;
        }

        c.gameState.detachBody(anchor.body);
        anchor.body.jniSetLinearVelocity(anchor.body.a, 3, 7);
    }

    @Override
    public void onHit() {
        // A hit is counted only while entries exist.
        if (hasItems())
            collided = true;
    }

    @Override
    public boolean hasItems() {
        return entities.b > 0;
    }

    @Override
    public boolean isFinished() {
        return passed;
    }

}
