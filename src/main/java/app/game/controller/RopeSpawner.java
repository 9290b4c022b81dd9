/*
 * Spawns a figure of nine joined bodies and moves it each frame by a moving anchor. spawn resets
 * the run state and queues nine pooled Ticker records at the anchor. createBody builds a circle,
 * mirrored polygon pairs or box pairs from each record's ticks and size, and the first update that
 * sees all nine joins bodies 1–8 to body 0. Each later update swings two side pairs and steps the
 * anchor towards its target at the pull vector's speed. It also switches between resting, climbing
 * and sliding right after game over, then pins body 0 to the anchor. init must run before spawn,
 * because it creates the three vectors that spawn writes into.
 */
package app.game.controller;

import app.controller.Controller;
import app.model.BodyState;
import app.model.PhysicsObject;
import app.model.Ticker;
import c.b.a.p.MathUtils;
import c.b.a.p.Vector2;
import c.b.a.t.Array;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Obstacle made of nine jointed segments.
 */
public class RopeSpawner extends PooledEntityController implements Spawnable {

    /* Index of the current spawn. */
    public int index;
    /* Whether the last batch is done. */
    public boolean done;
    /* Game time at which the rope was spawned. */
    public float startY;
    /* Set when the spawner is hit while it still has objects. */
    public boolean released;

    /* Whether the joints between the segments have been created. */
    public transient boolean initialized;

    /* Anchor positions in world units. */
    public final Vector2 leftLimit = new Vector2(-6.402872f, 7.0f);
    /**
     * Resting spot of the anchor: the figure walks here from leftLimit and comes back here after
     * each climb.
     */
    public final Vector2 restPoint = new Vector2(5.0f, 7.0f);
    /**
     * Top of a climb, 18 units above restPoint; reaching it sends the target back to restPoint.
     */
    public final Vector2 raisedPoint = new Vector2(5.0f, 25.0f);
    /**
     * After game over the anchor heads for this x, and shouldRemove reports every record removable
     * once body 0 reaches it.
     */
    public final Vector2 rightLimit = new Vector2(16.402872f, 7.0f);
    /* Step of the anchor in the current frame. */
    public final Vector2 offset = new Vector2();
    /* Pull velocities. */
    public final Vector2 restOffset = new Vector2(1.0f, 0.0f);
    /**
     * Speed of the slide to rightLimit after game over.
     */
    public final Vector2 dropOffset = new Vector2(3.0f, 0.0f);
    /**
     * Climb speed, four times restOffset. segmentLength below is (5 + 6.402872) / 1 ≈ 11.4 s, the
     * walk from leftLimit to restPoint at restOffset's speed.
     */
    public final Vector2 kickOffset = new Vector2(4.0f, 0.0f);
    /* Time for the anchor to travel from the left limit to the rest point. */
    public final float segmentLength = (restPoint.a + 6.402872f) / restOffset.a;

    /* Outline of polygon shape A, in percent of the segment size with y pointing down. */
    public final float[] shapeA = new float[] {
            0.0f, 69.0f, 58.0f, 12.0f, 71.0f, 12.0f, 100.0f, 56.0f, 100.0f, 65.0f, 75.0f, 65.0f, 64.0f, 75.0f, 34.0f, 85.0f,
    };

    /* Outline of polygon shape B, in percent of the segment size with y pointing down. */
    public final float[] shapeB = new float[] {
            0.0f, 86.0f, 0.0f, 51.0f, 15.0f, 16.0f, 51.0f, -21.0f, 84.0f, -37.0f, 100.0f, -40.0f, 100.0f, 140.0f, 20.0f, 140.0f,
    };

    /* Outline of polygon shape C, in percent of the segment size with y pointing down. */
    public final float[] shapeC = new float[] {
            0.0f, 118.0f, 0.0f, 56.0f, 17.0f, 4.0f, 43.0f, -32.0f, 80.0f, -65.0f, 99.0f, 110.0f, 93.0f, 148.0f, 36.0f, 165.0f,
    };

    /* Physics coordinate buffer. */
    public final float[] buffer = new float[16];

    /**
     * Left null until init creates it; spawn and update write into it in place.
     */
    public Vector2 anchorPoint;
    /**
     * Point the anchor moves towards: restPoint, raisedPoint, or rightLimit's x at the current
     * height.
     */
    public Vector2 targetPoint;
    /**
     * Copied each frame onto every body as its velocity; its length is also the anchor's speed in
     * units per second.
     */
    public Vector2 pullVector;
    /**
     * True from the start of a climb until the anchor is back on restPoint.
     */
    public boolean climbing;
    /**
     * Game time at which the last rest began; a new climb needs 8 s past it.
     */
    public float lastCheckY;
    public int phase;

    /**
     * Counts records, so it is true from spawn until they are removed.
     */
    @Override
    public boolean hasItems() {
        return entities.b > 0;
    }

    @Override
    public void spawn(int index) {
        this.index = index;

        GameController gc = (GameController) parentController;
        // The first climb waits until startY + segmentLength + 8 s, so the walk in is finished
        // before any climb.
        startY = gc.gameTime;
        done = false;
        released = false;
        // Clearing this makes the next update with nine records build the joints again for the new
        // bodies.
        initialized = false;
        phase = index * 100;
        climbing = false;
        // Counts the walk in as rest, so the 8 s rest timer starts at spawn.
        lastCheckY = gc.gameTime;

        anchorPoint.set(leftLimit);
        targetPoint.set(restPoint);
        pullVector.set(restOffset);

        // Order matters because update reads bodies by index. Index 0 is the central circle, and
        // each later pair shares one size, stored as density, which both createBody and the joint
        // offsets scale by.
        addSegment(0, 2.15f);
        addSegment(1, 1.0514361f); addSegment(2, 1.0514361f);
        addSegment(3, 0.432967f); addSegment(4, 0.432967f);
        addSegment(5, 0.5451755f); addSegment(6, 0.5451755f);
        addSegment(7, 0.10965f); addSegment(8, 0.10965f);
    }

    /**
     * Picks the shape from the record's ticks. 0 gives a circle, 1–6 give polygons from shapeA,
     * shapeB or shapeC scaled to twice the size, and 7–8 give boxes of size by size × 2.8. All use
     * the same body type, physics values and collision bits, and any other ticks yields null.
     */
    @Override
    public Body createBody(PhysicsObject item) {
        Ticker ticker = (Ticker)item;
        float[] vertices = null;
        Body b;
        switch (ticker.ticks) {
            case 0:
                b = ((GameController)parentController).gameState.createCircleBody(BodyDef.BodyType.DynamicBody, true, 1.0f, 0.0f, 0.8f, (short) 8192, (short) 7074, ticker.density);
                break;
            case 1:
            case 2:
                // Even ticks are mirrored, so the two members of a pair face each other; vertices
                // is the shared buffer, overwritten by every buildVertices call.
                vertices = buildVertices(shapeA, ticker.density * 2, ticker.ticks%2 == 0);
                b = ((GameController)parentController).gameState.createPolygon(BodyDef.BodyType.DynamicBody, true, 1.0f, 0.0f, 0.8f, (short) 8192, (short) 7074, vertices, shapeA.length);
                break;
            case 3:
            case 4:
                vertices = buildVertices(shapeB, ticker.density * 2, ticker.ticks%2 == 0);
                b = ((GameController)parentController).gameState.createPolygon(BodyDef.BodyType.DynamicBody, true, 1.0f, 0.0f, 0.8f, (short) 8192, (short) 7074, vertices, shapeB.length);
                break;
            case 5:
            case 6:
                vertices = buildVertices(shapeC, ticker.density * 2, ticker.ticks%2 == 0);
                b = ((GameController)parentController).gameState.createPolygon(BodyDef.BodyType.DynamicBody, true, 1.0f, 0.0f, 0.8f, (short) 8192, (short) 7074, vertices, shapeC.length);
                break;
            case 7:
            case 8:
                b = ((GameController)parentController).gameState.createBoxBody(BodyDef.BodyType.DynamicBody, true, 1.0f, 0.0f, 0.8f, (short) 8192, (short) 7074, ticker.density, ticker.density * 2.8f);
                break;
            default:
                b = null;
                break;
        }
        return b;
    }

    /**
     * Decides for the whole figure, not per record: any record reports removable once fewer than
     * nine remain or body 0's x has reached rightLimit.
     */
    @Override
    public boolean shouldRemove(PhysicsObject item) {
        Ticker ticker = (Ticker)item;
        Array<Ticker> bodies = entities;
        return bodies.b < 9 || bodies.get(0).body.getPosition().a >= rightLimit.a;
    }

    /**
     * Takes a Ticker pooled by ticks, stores the size in density and the spawn time in state.mass,
     * and starts it at the anchor moving with the pull vector, with angle and scale at zero.
     */
    public final void addSegment(int ticks, float size) {
        Ticker ornament = (Ticker) obtain(Ticker.class, ticks);
        ornament.ticks = ticks;
        ornament.density = size;
        BodyState state = ornament.state;
        state.mass = ((GameController) parentController).gameTime;
        state.position.set(anchorPoint);
        state.linearVel.set(pullVector);
        state.angle = 0.0f;
        state.scale = 0.0f;

        entities.add(ornament);
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        Array<Ticker> items = entities;
        // The indexed reads below need all nine records, so frames before that do nothing.
        if (items.b < 9) {
            return;
        }

        PhysicsObject pulley0 = items.get(0);
        PhysicsObject seg1a = items.get(1);
        PhysicsObject seg1b = items.get(2);
        PhysicsObject seg2a = items.get(3);
        PhysicsObject seg2b = items.get(4);
        PhysicsObject seg3a = items.get(5);
        PhysicsObject seg3b = items.get(6);
        PhysicsObject seg4a = items.get(7);
        PhysicsObject seg4b = items.get(8);
        GameController gc = (GameController) parentController;
        float time = gc.gameTime;

        // Each pair joins body 0 at mirrored x offsets (−size + offX and size − offX) and a shared
        // y offset, both scaled by ds = 2 × body 0's size. For example, size 2.15 gives ds = 4.3,
        // so pair 1 attaches at x ≈ ±1.665, y ≈ 0.089.
        if (!initialized) {
            /*
             * Join segments 1 and 2 to the first body.
             */
            PhysicsWorld physics = gc.gameState;
            float ds = pulley0.density * 2;
            float offX = 0.112844f * ds;
            float offY = 0.02067f * ds;
            physics.createJoint(pulley0.body, -pulley0.density + offX, offY, seg1a.body, seg1a.density, 0.0f);
            physics.createJoint(pulley0.body, pulley0.density - offX, offY, seg1b.body, -seg1b.density, 0.0f);
            /*
             * Join segments 3 and 4.
             */
            offX = 0.14112f * ds;
            offY = 0.3984f * ds;
            physics.createJoint(pulley0.body, -pulley0.density + offX, offY, seg2a.body, 0.0f, 0.0f);
            physics.createJoint(pulley0.body, pulley0.density - offX, offY, seg2b.body, 0.0f, 0.0f);
            /*
             * Join segments 5 and 6.
             */
            offX = 0.0903f * ds;
            offY = -0.0358f * ds;
            physics.createJoint(pulley0.body, -pulley0.density + offX, offY, seg3a.body, seg3a.density, seg3a.density * 2.31f);
            physics.createJoint(pulley0.body, pulley0.density - offX, offY, seg3b.body, -seg3b.density, seg3b.density * 2.31f);
            /*
             * Join segments 7 and 8.
             */
            offX = 0.42848f * ds;
            offY = -0.479f * ds;
            physics.createJoint(pulley0.body, -pulley0.density + offX, offY, seg4a.body, 0.0f, seg4a.density * 2.8f);
            physics.createJoint(pulley0.body, pulley0.density - offX, offY, seg4b.body, 0.0f, seg4b.density * 2.8f);
            // Set only after all eight joints exist, so they are made once per spawn.
            initialized = true;
        }

        /*
         * Swing the side segments by setting their angles.
         */
        float offset = MathUtils.sinDeg(time * 190.0f) * 0.5f;
        // setTransform takes radians, so this pair swings ±0.5 rad in opposite directions, one
        // cycle every 360 / 190 ≈ 1.9 s.
        seg1a.body.setTransform(seg1a.body.getPosition(), offset);
        seg1b.body.setTransform(seg1b.body.getPosition(), -offset);

        // The second pair swings ±0.15 rad with a 4 s cycle (360 / 90).
        float armSwing = MathUtils.sinDeg(time * 90.0f) * 0.15f;
        seg3a.body.setTransform(seg3a.body.getPosition(), armSwing);
        seg3b.body.setTransform(seg3b.body.getPosition(), -armSwing);

        /*
         * Move the anchor towards the target at the speed of the pull vector.
         */
        this.offset.set(targetPoint).sub(anchorPoint).nor();
        this.offset.scl((float)Math.sqrt(pullVector.a * pullVector.a + pullVector.b * pullVector.b) * delta);
        /*
         * Clamp the step so that the anchor does not pass the target.
         */
        float desiredX = targetPoint.a - anchorPoint.a;
        float desiredY = targetPoint.b - anchorPoint.b;
        if ((this.offset.a > 0 && this.offset.a > desiredX)
                || (this.offset.a < 0 && this.offset.a < desiredX)) {
            this.offset.a = desiredX;
        }
        if ((this.offset.b > 0 && this.offset.b > desiredY)
                || (this.offset.b < 0 && this.offset.b < desiredY)) {
            this.offset.b = desiredY;
        }
        anchorPoint.add(this.offset);

        // Game over overrides every other state: the target becomes rightLimit's x at the current
        // height, and the figure slides there at dropOffset speed.
        if (gc.gameOver) {
            targetPoint.a = rightLimit.a;
            targetPoint.b = anchorPoint.b;
            pullVector.set(dropOffset);
            climbing = false;
        } else if (!climbing && (time - lastCheckY) > 8.0f && time > startY + segmentLength + 8.0f) {
            /* Start climbing after resting for 8 seconds. */
            climbing = true;
            // A climb starts after 8 s of rest (and, the first time, after the walk in plus 8 s)
            // and heads for raisedPoint at kickOffset speed.
            pullVector.set(kickOffset);
            targetPoint.set(raisedPoint);
        } else if (climbing && (targetPoint.epsilonEquals(raisedPoint)) && anchorPoint.epsilonEquals(raisedPoint)) {
            // At the top the target flips back to restPoint, and the anchor is lifted 4.3 units
            // before it starts down.
            targetPoint.set(restPoint);
            anchorPoint.b += 4.3f;
        } else if (climbing && (targetPoint.epsilonEquals(restPoint)) && (anchorPoint.epsilonEquals(restPoint))) {
            // Back at rest: the climb ends, the rest timer restarts and the speed drops to
            // restOffset.
            climbing = false;
            lastCheckY = time;
            pullVector.set(restOffset);
        }

        /*
         * Bob the first body while not climbing.
         */
        float vy = 0.0f;
        // While resting, body 0 bobs by half the side swing, at most ±0.25 units.
        if (!climbing) {
            vy = offset * 0.5f;
        }
        // Body 0 is placed on the anchor each frame, keeping its own angle; the other bodies are
        // held to it by the joints made above.
        pulley0.body.setTransform(anchorPoint.a, anchorPoint.b + vy, pulley0.body.getAngle());

        /*
         * Set each segment velocity to the pull vector.
         */
        for (int i = 0, n = items.b; i < n; i++) {
            Ticker ticker = items.get(i);
            // Every body, body 0 included, gets the full pull vector as its velocity.
            ticker.body.setLinearVelocity(pullVector);
        }
    }

    /**
     * Returns done, which spawn clears.
     */
    @Override
    public boolean isFinished() {
        return done;
    }

    /**
     * A hit counts only while records remain; an empty spawner ignores it.
     */
    @Override
    public void onHit() {
        if (hasItems()) {
            released = true;
        }
    }

    @Override
    public boolean isPooled() {
        return true;
    }

    /**
     * Narrows the generic controller to GameController, so the master must be one.
     */
    @Override
    public void init(Controller master) {
        init((GameController)master);
    }

    /**
     * Creates the three vectors once and keeps them across later inits, so spawn can reset them in
     * place.
     */
    @Override
    public void init(GameController gc) {
        super.init(gc);
        if (anchorPoint == null) {
            anchorPoint = new Vector2();
        }
        if (targetPoint == null) {
            targetPoint = new Vector2();
        }
        if (pullVector == null) {
            pullVector = new Vector2();
        }
    }

    /**
     * Translate the shape coordinates into physical world units.
     *
     * @param shape vertices list
     * @param ds size in world units
     * @param xFlip mirror transformation
     * @return polygon physical coordinates
     */
    public final float[] buildVertices(float[] shape, float ds, boolean xFlip) {
        int nVertices = shape.length;
        int index = 0;
        float[] buf = buffer;
        // Maps a percent outline onto a square of side ds centred on the body: x becomes ds·(x/100
        // − 0.5), and y is negated to turn y-down into y-up. For example, (58, 12) with ds 2.1
        // gives (0.168, 0.798).
        while (index < nVertices) {
            // The mirrored x is ds·(0.5 − x/100), a reflection about the centre, so 58 becomes
            // −0.168 for the same ds.
            if (xFlip) {
                // Mirror transformation.
                buf[index] = ds * (1 - shape[index] / 100.0f - 0.5f);
            } else {
                buf[index] = ds * (shape[index] / 100.0f - 0.5f);
            }
            buf[index+1] = ds * (0.5f - shape[index+1] / 100.0f);
            index += 2;
        }
        // Returns the shared buffer itself, so each call overwrites the previous result.
        return buf;
    }
}
