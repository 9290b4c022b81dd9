/*
 * Sets up and runs a level in which a row of randomly sized boxes is spawned to the left and
 * pushed rightward until each leaves past a right-hand limit. spawn places the boxes and avoids
 * overlaps. createBody gives each box a dynamic box body. update pushes bodies each frame and then
 * syncs them. shouldRemove drops each box once it passes the limit and marks the level complete
 * when the last one leaves, unless onHit has set failed first. The level, failed and complete
 * fields carry this state between calls, and isFinished reports complete.
 */
package app.game.controller;

import app.model.Badge;
import app.model.Entity;
import app.model.Mover;
import app.model.PhysicsObject;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class DropMode extends PooledEntityController implements Spawnable {

    public int level;
    public boolean failed, complete;

    @Override
    public boolean hasItems() {
        return entities.b > 0;
    }

    @Override
    public void init(GameController gameController) {
        super.init(gameController);
    }

    @Override
    public void spawn(int level) {
        this.level = level;
        float time = ((GameController) parentController).gameTime;
        failed = false;
        complete = false;
        // Each level adds five boxes: level 1 gives 15 and x = -15 * 11 / 4 = -41.25, while level
        // 3 gives 25 and x = -68.75, so larger levels spread over a wider strip.
        final int count = 15 + ((level - 1) * 5);
        float x = -count * 11f / 4;
        for (int i = 0; i < count; i++) {
            // size runs from 3 to 6 in steps of 0.25, and scale is size / 8, so from 0.375 to
            // 0.75.
            final float size = (3 + MathUtils.random(0, 12) * 0.25f);
            final float scale = size / 8;
            float posX, y;
            {
                // With size 4 and scale 0.5, the candidate y is drawn from 2.25 to 6.25.
                float y1 = 2.5f - scale / 2;
                float y2 = 6.5f - scale / 2;
                int j = 0;
                // Try up to 20 random spots, stopping at the first that overlaps no existing block
                while (true) {
                    // The right bound -size keeps every candidate left of the origin by at least
                    // the box width.
                    posX = MathUtils.random(x, -size);
                    y = MathUtils.random(y1, y2);

                    Rectangle bounds = Rectangle.tmp.set(posX - size / 2, y - scale / 2, size, scale);
                    boolean overlaps = false;
                    Array<Mover> entities = this.entities;
                    for (int k = 0, s = entities.b; k < s; k++) {
                        final Mover existing = entities.get(k);
                        final Body existingBody = existing.body;
                        final Vector2 aPosition;
                        // A box's body position is used only when the body exists and f() is true,
                        // otherwise its stored state position.
                        if (existingBody != null && existingBody.f()) aPosition = existingBody.getPosition();
                        else aPosition = existing.state.position;
                        final float sW = existing.speedX;
                        final float sH = existing.speedY;
                        // Existing boxes are measured with speedX and speedY as width and height,
                        // which are the size and scale each new box gets below.
                        Rectangle sBounds = Rectangle.tmp2.set(aPosition.a - sW / 2,
                                aPosition.b - sH / 2,
                                sW, sH);

                        if (bounds.overlaps(sBounds) || bounds.contains(sBounds) || sBounds.contains(bounds)) {
                            overlaps = true;
                            break;
                        }
                    }

                    if (!overlaps) break;
                    // After 20 overlapping tries, the last candidate is kept even though it
                    // overlaps.
                    if (++j >= 20) break;
                }
            }

            final Mover shape = (Mover) obtain(Mover.class, size);
            shape.density = size;
            shape.speedX = size;
            shape.speedY = scale;
            shape.velocity.a = 5;
            shape.velocity.b = 0;
            shape.state.mass = ((GameController) parentController).gameTime;
            shape.state.position.a = posX;
            shape.state.position.b = y;
            shape.state.linearVel.set(shape.velocity);
            shape.state.angularVel = 0;
            shape.state.scale = 0;
            entities.add(shape);
        }

        SoundController hud = ((GameController) parentController).getSoundController();
        hud.playSound(hud.getSoundBank().gooSound);
    }

    @Override
    public Body createBody(PhysicsObject entity) {
        final Mover shape = (Mover) entity;

        // The last two arguments are half the width and height that spawn used for its overlap
        // rectangle.
        return ((GameController) parentController).gameState.createBoxBody(
                BodyDef.BodyType.DynamicBody, true,
                0, 0, 0,
                (short) 4,
                (short) 0,
                shape.speedX / 2, shape.speedY / 2);
    }

    @Override
    public boolean shouldRemove(PhysicsObject entity) {
        final Mover shape = (Mover) entity;
        // The limit is 10 plus half the width, so a box of size 4 is removed once its body's x
        // passes 12.
        final float target = 10 + shape.speedX / 2;
        final Body body = shape.body;
        final Vector2 position = body.getPosition();
        if (position.a > target) {
            // The reward fires only when entities.b is 1 and no hit was recorded. Level 1 gives (1
            // + 2) * 10 = 30.
            if (entities.b == 1 && !failed) {
                complete = true;
                ((GameController) parentController).pointsState.spawnRewardParticles(Badge.EventType.LevelDone,
                        (level + 2) * 10,
                        1, null,
                        target, position.b,
                        8, 135);
            }
            return true;
        } else return false;
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        if (hasItems()) {
            PhysicsWorld physics = ((GameController) parentController).gameState;
            World world = physics.world;
            world.getBodies(physics.bodies);
            for (int i = 0, n = physics.bodies.b; i < n; i++) {
                Body body = physics.bodies.get(i);
                // Bodies with f() false and bodies whose user data is an enabled Entity are
                // skipped. Every other body in the world gets the push, not only this mode's
                // boxes.
                if (!body.f()) continue;
                Object v = body.getUserData();
                if (v instanceof Entity && ((Entity) v).enabled) continue;

                // The false wake flag means a sleeping body is not woken by this force.
                body.applyForceToCenter(3, 0, false);
            }
        }
        syncBodies();
    }

    @Override
    public void onHit() {
        // A hit only marks failure while boxes remain. It does not end the level, but it stops
        // shouldRemove from setting complete.
        if (hasItems()) failed = true;
    }

    @Override
    public boolean isFinished() {
        return complete;
    }
}
