/*
 * Launches bubbles as Edge entities from below the playfield on near-vertical arcs and bursts each
 * one when it falls back under y 11.5. spawn fires a random number of bubbles with staggered start
 * times and stores each one's predicted flight time in width. update runs the pool's own update
 * first, then eases each free bubble's two outline points toward targets set by its velocity. On a
 * burst it collects the bubble, rebuilds the TrailController waypoints, throws 30 particles
 * through the tutorialState spawner and plays an explosion sound. done and wasHit track batch
 * progress for Spawnable callers.
 */
package app.game.controller;

import app.model.Edge;
import app.model.Frame;
import app.model.Physics;
import app.model.PhysicsObject;
import app.model.StaticBody;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;

public class BubbleSpawner extends EntityPool<Edge> implements Spawnable {
    public boolean done;
    public boolean wasHit;
    public int count;
    /**
     * Two reference frames; their fields set the target range for bubble.points[0] and points[1]
     * in update.
     */
    public transient final Frame[] shapes;

    public BubbleSpawner() {
        Frame first = new Frame();
        first.localized_midX = 0.2558f;
        first.height = 0.56886f;
        first.width = 0.200616f;
        first.localized_midY = 0.25912f;
        first.rotation = 0.55869f;
        first.scale = 0.11005f;
        Frame second = new Frame();
        second.localized_midX = 0.6962f;
        second.height = 0.57778f;
        second.width = 0.27872f;
        second.localized_midY = 0.69973f;
        second.rotation = 0.56366f;
        second.scale = 0.15503f;
        shapes = new Frame[]{first, second};
    }

    @Override
    public boolean hasItems() {
        return entities.b > 0;
    }

    @Override
    public void spawn(int count) {
        // done becomes true only when the requested count changes; a repeated count leaves it
        // unchanged.
        if (this.count != count) {
            this.count = count;
            done = true;
        }
        wasHit = false;
        float now = ((GameController) parentController).gameTime;
        // The range is inclusive, so a count of 3 gives 1, 2 or 3 bubbles.
        int total = MathUtils.random(1, count);
        for (int i = 0; i < total; i++) {
            float x = MathUtils.random(1f, 9f);
            float vel = MathUtils.random(18f, 22f);
            // Angles from 80 to 100 degrees keep each launch within 10 degrees of straight up.
            float angle = MathUtils.random(80f, 100f);
            Edge bubble = obtain(Edge.class);
            bubble.setDensity(0.5f);
            bubble.closed = false;
            bubble.setEnabled(false);
            // Each later bubble's state.mass is half a second further on: now, now + 0.5, now +
            // 1.0.
            bubble.state.mass = now + 0.5f * i;
            bubble.state.position.set(x, -2f);
            float yVel = MathUtils.sinDeg(angle) * vel;
            bubble.state.linearVel.set(MathUtils.cosDeg(angle) * vel, yVel);
            // The sign is flipped so that a downward gravity gives a positive value for the
            // flight-time formula.
            float gravity = -Physics.gravity.b;
            float yVel2 = yVel * yVel;
            // Flight time of the bubble
            float predTime = (float) Math.sqrt((yVel2 / (gravity * 2f) - 2f - 11.5f) * 2f / gravity);
            bubble.width = yVel / gravity + predTime;
            entities.add(bubble);
            // The fuse sound plays once for each bubble launched.
            SoundController soundController = parentController.getAudio();
            soundController.playSound(soundController.getSoundBank().fuseBurningSound);
        }
    }

    @Override
    public Body createBody(PhysicsObject thisObject) {
        Edge edge = (Edge) thisObject;
        // Dynamic circle body that uses the bubble's density; every other argument is fixed for
        // all bubbles.
        return ((GameController) parentController).gameState.createCircleBody(BodyDef.BodyType.DynamicBody, true, 1.5f, 0f, .6f,
                (short) 64, (short) 1, edge.getDensity());
    }

    @Override
    public boolean shouldRemove(PhysicsObject thisObject) {
        Edge edge = (Edge) thisObject;
        // Enabled bubbles are removed 2 s of game time after their timer.
        return edge.enabled && ((GameController) parentController).gameTime > edge.timer + 2f;
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        Array<Edge> edges = entities;
        int sz = edges.b;
        if (sz == 0) {
            return;
        }
        for (int i = 0; i < sz; i++) {
            Edge bubble = edges.get(i);
            // Only disabled bubbles with an active body are animated and can burst.
            if (bubble.enabled || bubble.body == null || !bubble.body.isActive()) {
                continue;
            }
            Body body = bubble.body;
            Vector2 velocity = bubble.body.getLinearVelocity();
            // Velocity is clamped to ±4 horizontally and ±8 vertically, so the targets below stay
            // between fixed limits.
            float midX = MathUtils.clamp(velocity.a, -4f, 4f);
            float midY = MathUtils.clamp(velocity.b, -8f, 8f);
            int shapesLength = shapes.length;
            for (int j = 0; j < shapesLength; j++) {
                Frame shape = shapes[j];
                float localized_midY = shape.localized_midY;
                float rotation = shape.rotation;
                float scale = shape.scale;
                float localized_midX = shape.localized_midX;
                float height = shape.height;
                float width = shape.width;
                float randX;
                // At zero x velocity the target is localized_midY. It moves linearly to
                // localized_midX - width/2 + scale/2 at -4 and to localized_midX + width/2 -
                // scale/2 at +4.
                if (midX <= 0) {
                    randX = (localized_midY - (localized_midX - width / 2f) - scale / 2f) * midX / 4f + localized_midY;
                } else {
                    randX = (width / 2f + localized_midX - scale / 2f - localized_midY) * midX / 4f + localized_midY;
                }
                float randY;
                // The y target works the same way: rotation at rest, height - width/2 + scale/2 at
                // -8, and height + width/2 - scale/2 at +8.
                if (midY <= 0) {
                    randY = (rotation - (height - width / 2f) - scale / 2f) * midY / 8f + rotation;
                } else {
                    randY = (width / 2f + height - scale / 2f - rotation) * midY / 8f + rotation;
                }
                Vector2 point = bubble.points[j];
                // Each call moves a point 10% of the way to its target: from 0 toward 1 it reads
                // 0.1, then 0.19, then 0.271.
                point.a = 0.9f * point.a + 0.1f * randX;
                point.b = 0.9f * point.b + 0.1f * randY;
            }
            // Bubble has dropped back down while falling
            if (body.getPosition().b < 11.5f && body.getLinearVelocity().b < 0f) {
                // The burst collects the bubble, marks it closed and clears done.
                collect(bubble);
                bubble.closed = true;
                done = false;
                Vector2 p = bubble.body.getPosition();
                // Add trail points
                GameController game = (GameController) this.parentController;
                TrailController planetState = game.planetState;
                GameController trailGame = (GameController) planetState.parentController;
                Vector2 extent = (Vector2) trailGame.getCamera().worldPadding;
                float dur = trailGame.gameTime;
                // Old waypoints are released before the 21 new ones, j from 0 to 20, are added.
                planetState.releaseWaypoints();
                float angle2 = 0f;
                for (int j = 0; j <= 20; j++) {
                    // Each step turns by 30 to 330 degrees modulo 360, so consecutive waypoints
                    // always point at least 30 degrees apart.
                    angle2 = (angle2 + MathUtils.random(30f, 330f)) % 360f;
                    // alpha falls from 1 at j 0 to 0 at j 20, pulling the offsets in toward the
                    // centre; extent scales x and y separately.
                    float alpha = 1f - j / 20f;
                    float dx = MathUtils.cosDeg(angle2) * extent.a * alpha;
                    float dy = MathUtils.sinDeg(angle2) * extent.b * alpha;
                    // The z value holds a time 0.05 to 1.05 s after the current game time, 0.05 s
                    // further for each waypoint.
                    float start = dur + (j + 1f) / 20f;
                    Vector3 t;
                    Array<Vector3> pool = planetState.freePoints;
                    if (pool.b > 0) { // Reuse a free point if available
                        t = pool.pop();
                    } else {
                        t = new c.b.a.p.Vector3();
                    }
                    t.set(dx, dy, start);
                    planetState.waypoints.add(t);
                }
                CircleBodySpawner planetParticles = game.tutorialState;
                float now = ((GameController) planetParticles.parentController).gameTime;
                // Thirty particles leave the burst point 12 degrees apart at speed 40.
                for (int j = 0; j < 30; j++) {
                    StaticBody circleBody = (StaticBody) planetParticles.obtain(StaticBody.class);
                    circleBody.state.mass = now;
                    circleBody.state.position.set(p);
                    float particleAngle = j * 360f / 30f;
                    circleBody.state.linearVel.set(MathUtils.cosDeg(particleAngle) * 40f, MathUtils.sinDeg(particleAngle) * 40f);
                    circleBody.state.angle = 0f;
                    planetParticles.entities.add(circleBody);
                }
                // When countAlive finds no entries with enabled false, the HUD's resetSounds is
                // called.
                if (countAlive() == 0) {
                    game.getHudController().resetSounds();
                }
                SoundController soundController = game.getAudio();
                soundController.playSound(soundController.getSoundBank().bombExplodeSound);
            }
        }
    }

    /**
     * Counts entities whose enabled flag is false, the same set that update animates and can
     * burst.
     */
    public int countAlive() {
        int out = 0;
        Array<Edge> entities = this.entities;
        for (int i = 0, sz = entities.b; i < sz; i++) {
            if (!entities.get(i).enabled) {
                out++;
            }
        }
        return out;
    }

    @Override
    public void onHit() {
        // A hit while items exist records wasHit and clears done; the next spawn clears wasHit
        // again.
        if (hasItems()) {
            wasHit = true;
            done = false;
        }
    }

    @Override
    public boolean isFinished() {
        return done;
    }

}
