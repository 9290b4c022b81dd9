/*
 * Spawns and manages a pool of Joint2 circle bodies, four per spawn call, each launched from
 * beyond one of the two side walls that PhysicsWorld builds. The controller's gameTime drives it:
 * spawn records it in baseY, update removes objects that are still not enabled once 40 units have
 * passed, and shouldRemove compares it with each joint's timer. Each update also eases every
 * joint's two points toward positions inside the two shapeDefs frames, chosen from the body's
 * position. Once a joint gets a target, update welds it to that Piece with a revolute joint, and
 * removeBody undoes that and may award points.
 */
package app.game.controller;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;
import app.model.Badge;
import app.model.BodyState;
import app.model.Frame;
import app.model.Joint2;
import app.model.Piece;
import app.model.PhysicsObject;

public class BodySpawner extends EntityPool implements Spawnable {
    /**
     * finished stops removeBody from awarding points and stops shouldRemove from setting lastOne;
     * lastOne is what isFinished reports.
     */
    public boolean finished, lastOne;
    public int index;
    /**
     * Holds the gameTime at the last spawn call, not a coordinate; update compares gameTime
     * against it plus 40.
     */
    public float baseY;
    /**
     * Two fixed frames, one for each entry of a joint's points array; update indexes both arrays
     * with the same j.
     */
    public final transient Frame shapeDefs[];

    /**
     * Only the six fields set here are given values; their numbers are used as they stand by
     * update's offset formulas.
     */
    public BodySpawner() {
        Frame frames[] = new Frame[2];
        Frame first = new Frame();
        first.areaX = 0.38899f;
        first.areaY = 0.6359f;
        first.areaSize = 0.21572001f;
        first.restX = 0.44246f;
        first.restY = 0.63796f;
        first.scale = 0.11748f;
        frames[0] = first;
        Frame second = new Frame();
        second.areaX = 0.65108f;
        second.areaY = 0.63314f;
        second.areaSize = 0.175768f;
        second.restX = 0.60752f;
        second.restY = 0.63481f;
        second.scale = 0.09572f;
        frames[1] = second;
        shapeDefs = frames;
    }

    @Override
    public boolean hasItems() {
        return entities.b > 0;
    }

    @Override
    public void spawn(int index) {
        this.index = index;
        baseY = ((GameController) parentController).gameTime;
        finished = false;
        lastOne = false;
        // Each joint starts with hitsLeft = index + 4, for example 6 for index 2; removeBody
        // awards points only once it is at or below zero.
        int jointId = (index + 4);
        {
            int xDirection;
            float time = ((GameController) parentController).gameTime;
            // Four joints per call; time rises by one per joint, so with gameTime 5 their states
            // get 5, 6, 7 and 8.
            for (int i = 0; i < 4; i++) {
                if (MathUtils.k(-1, 2) > 0) {
                    xDirection = 1;
                } else {
                    xDirection = -1;
                }
                // Both start points lie 0.625 beyond the walls at x 0 and x 10, and 0.625 is also
                // the density value that createBody passes as the radius.
                final float xPos = xDirection > 0 ? -0.625f : 10.625f;
                final float yPos = MathUtils.j(11.0f, 12.0f);
                final float xVel = MathUtils.j(2.0f * xDirection, xDirection * 4.0f);
                final float yVel = MathUtils.j(7.0f, 9.0f);

                final Joint2 joint = (Joint2) obtain(Joint2.class);
                {
                    joint.density = 0.625f;
                    joint.attached = false;
                    // -1 is also what removeBody writes back when it clears a target.
                    joint.targetId = -1;
                    {
                        joint.anchor.a = 0;
                        joint.anchor.b = 0;
                    }
                    joint.timer = 0.0f;
                    joint.hitsLeft = jointId;
                    // Joints start disabled, so the timer test in shouldRemove does not apply yet,
                    // and update's 40-unit cutoff can remove them.
                    joint.setEnabled(false);
                    {
                        BodyState state = joint.state;
                        {
                            state.mass = time;
                            state.position.a = xPos;
                            state.position.b = yPos;
                            state.linearVel.a = xVel;
                            state.linearVel.b = yVel;
                            state.angle = 0.0f;
                        }
                    }
                }
                entities.c(joint);

                time++;
            }
        }
    }

    @Override
    public Body createBody(PhysicsObject object) {
        final GameController controller = (GameController) parentController;
        final Joint2 joint = (Joint2) object;
        // The joint's density field is passed as the circle radius, 0.625 for spawned joints; the
        // density passed is 1, friction 0, restitution 0.1, category 2048 and mask 15266.
        return controller.gameState.createCircleBody(BodyDef.BodyType.DynamicBody, true, 1.0f, 0.0f, 0.1f, (short) 2048, (short) 15266, joint.density);
    }

    @Override
    public void destroyBody(PhysicsObject object) {
        final GameController controller = (GameController) parentController;
        final Joint2 joint = (Joint2) object;
        // Joints are taken off the body before the pool's own destroyBody runs on it.
        controller.gameState.destroyBodyJoints(joint.body);

        super.destroyBody(joint);
    }

    @Override
    public boolean shouldRemove(PhysicsObject object) {
        final Joint2 joint = (Joint2) object;
        boolean remove = false;
        // Removed either when joint.body.e().b is under -3, or when the joint is enabled and
        // gameTime is more than 1.6 past its timer.
        if ((joint.body.e().b < -3.0f) ||
                ((joint.enabled) && (((GameController) parentController).gameTime > (joint.timer + 1.6f)))) {
            remove = true;
        }
        if (remove) {
            // Only the removal made while entities.b is 1 counts, and only while finished is
            // false, so onHit before that point keeps isFinished false.
            if ((entities.b == 1) && (!finished)) {
                lastOne = true;
            }
        }
        return remove;
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        final Array<Joint2> list = entities;
        final int length = list.b;
        if (length == 0) {
            // No joint to be processed
            return;
        }

        final GameController controller = (GameController) parentController;

        // Computed once per update for all joints: true once gameTime exceeds the last spawn time
        // by 40, for example at 45.5 when baseY is 5.
        final boolean remove = (controller.gameTime > (baseY + 40.0f));

        for (int i = 0; i < length; i++) {
            final Joint2 joint = list.get(i);
            final Vector2 pos = joint.body.c();

            final float dx = MathUtils.b(pos.a, -4.0f, 4.0f);
            final float dy = MathUtils.b(pos.b, -8.0f, 8.0f);

            for (int j = 0; j < shapeDefs.length; j++) {
                final Frame frame = shapeDefs[j];

                final float targetX;
                if (dx <= 0) {
                    // With dx at -4, frame 0 gives targetX = 0.44246 - 0.28113 - 0.05874 =
                    // 0.10259, so offsetX = 0.44246 - 0.10259 = 0.33987, the area's left edge plus
                    // half the scale.
                    targetX = frame.restX - (frame.areaX - 0.5f * frame.areaSize) - 0.5f * frame.scale;
                } else {
                    targetX = 0.5f * frame.areaSize + frame.areaX - 0.5f * frame.scale - frame.restX;
                }
                // At dx = 0 offsetX is restX; at dx = 4 it is areaX + areaSize/2 - scale/2, which
                // for frame 0 is 0.43811.
                float offsetX = frame.restX + targetX * dx / 4.0f;

                final float targetY;
                if (dy <= 0) {
                    targetY = frame.restY - (frame.areaY - 0.5f * frame.areaSize) - 0.5f * frame.scale;
                } else {
                    targetY = 0.5f * frame.areaSize + frame.areaY - 0.5f * frame.scale - frame.restY;
                }
                // Same scheme as x, but scaled by dy / 8, so dy = 8 or -8 reaches the area's top
                // or bottom edge inset by half the scale.
                float offsetY = frame.restY + targetY * dy / 8.0f;

                Vector2 offset = joint.points[j];

                // Each call moves a point 10% of the way to its target regardless of delta; after
                // 10 calls about 65% of the gap is closed.
                final float alpha = 0.90f;
                offset.a = alpha * offset.a + 0.1f * offsetX;
                offset.b = alpha * offset.b + 0.1f * offsetY;
            }

            if (remove && (!joint.enabled)) {
                removeBody(joint, 0);
            } else {
                if (joint.hasTarget() && !joint.attached) {
                    if (joint.body != null) {
                        // Set before the joint is made, so a joint is welded to its Piece at most
                        // once until removeBody clears attached.
                        joint.attached = true;

                        final Piece piece = controller.moveState.findById(joint.targetId);
                        controller.gameState.createJoint(piece.body, piece.center.a, piece.center.b, joint.body, joint.anchor.a, joint.anchor.b);
                    }
                }
            }
        }
    }

    /**
     * Releases the joint to the pool, awards points if earned, clears any target on both sides,
     * then frees and relaunches the body.
     */
    public final void removeBody(Joint2 joint, int points) {
        final GameController controller = (GameController) parentController;
        release(joint);
        if ((joint.hitsLeft <= 0) &&
                joint.hasTarget() &&
                (!finished)) {
            // Award is (index + 3) * 10, for example 50 for index 2, plus the caller's points
            // argument.
            controller.pointsState.addPoints(Badge.EventType.LevelDone,
                    (index + 3) * 10,
                    points,
                    joint.body, 0.0f, 0.0f, 10.0f, 90.0f
            );
        }
        if (joint.hasTarget()) {
            final Piece piece = controller.moveState.findById(joint.targetId);
            if (piece != null) {
                // Clears the Piece's link back to this joint before the joint forgets its
                // targetId.
                piece.frontIndex = -1;
            }
            joint.targetId = -1;
            joint.attached = false;
        }
        controller.gameState.destroyBodyJoints(joint.body);
        // Sets the body's linear velocity to (3, 7) after its joints are gone.
        joint.body.jniSetLinearVelocity(joint.body.a, 3.0f, 7.0f);
    }

    @Override
    public void onHit() {
        // Has no effect on an empty pool, so finished stays false until there is something to
        // finish.
        if (hasItems()) {
            finished = true;
        }
    }

    @Override
    public boolean isFinished() {
        return lastOne;
    }
}
