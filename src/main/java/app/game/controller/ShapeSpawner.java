/*
 * Drops a batch of three random polygon shapes from a point near the top and tracks them until
 * they fall away or time out. spawn picks each shape's outline, size, speed and spin, staggers
 * their start times, lays out a fresh set of trail waypoints and plays a crumbling sound.
 * createBody turns a record's percent outline into a polygon body of the chosen size. Each update,
 * once 30 s have passed since the batch, any record not yet enabled is collected.
 */
package app.game.controller;

import app.model.PhysicsObject;
import app.model.Timer;
import c.b.a.p.MathUtils;
import c.b.a.p.Vector3;
import c.b.a.t.Array;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Entity spawner for randomly shaped polygons.
 */
public class ShapeSpawner extends PooledEntityController implements Spawnable {

    /**
     * Size factors indexed like shapeTable; spawn uses 1.2 times the chosen one, so outline 0 gets
     * 1.2 × 0.888 ≈ 1.066 units.
     */
    public final float[] scales = { 0.888f, 1.055f, 1.034f, 1.157f, 1.024f, 1.087f, 1.014f, 1.007f, 1.044f };

    /**
     * Polygon outlines, given in percent of the shape size (0 - 100).
     */
    public final float[][] shapeTable = new float[][] {
        {  0.000f, 44.737f, 27.896f, 15.789f, 75.79f,  5.79f,
         100.000f, 56.316f, 86.316f, 80.525f, 62.351f, 94.211f,
           5.79f,  94.211f },
        {  0.000f, 63.816f,  2.799f, 43.870f, 50.067f, 11.084f,
          82.230f, 37.383f, 100.000f, 71.680f, 81.164f, 88.916f,
          27.709f, 88.916f, 15.771f, 79.676f },
        {  0.000f, 62.054f, 17.308f, 28.848f, 71.743f, 12.096f,
         100.000f, 48.001f, 94.961f, 69.017f, 85.285f, 83.332f,
          77.157f, 87.904f,  9.379f, 87.904f },
        {  0.000f, 55.773f,  6.754f, 40.087f, 36.137f, 24.642f,
          66.449f, 30.719f, 97.604f, 63.182f,100.000f, 75.816f,
          19.608f, 75.816f },
        {  0.000f, 54.160f,  3.722f, 31.279f, 16.796f, 20.284f,
          54.313f,  9.290f, 90.969f, 34.845f,100.000f, 64.857f,
          93.420f, 90.711f, 22.146f, 90.711f },
        {  0.000f, 61.142f, 27.100f, 23.102f, 33.067f, 21.887f,
          86.635f, 15.987f, 99.528f, 47.806f, 91.745f, 84.013f,
          12.792f, 84.013f },
        {  0.000f, 41.624f, 49.158f, 14.954f, 93.025f, 30.627f,
         100.000f, 73.227f, 56.681f, 85.046f,  7.672f, 85.046f },
        {  0.000f, 54.626f, 15.648f, 23.374f, 33.819f, 16.439f,
          77.874f, 28.399f,100.000f, 49.245f, 95.842f, 83.561f,
          18.756f, 83.561f,  1.109f, 75.558f },
        {  0.000f, 36.679f, 12.787f, 27.341f, 29.235f, 31.982f,
          59.732f, 14.182f, 93.758f, 28.675f,100.000f, 50.075f,
          72.154f, 85.818f, 21.722f, 85.818f },
    };

    /* Index of the current spawn. */
    public int index;
    /* Number of objects in the last batch. */
    public int spawnedCount;
    /* Whether the last batch is done. */
    public boolean done;
    /* Game time at which the last batch was spawned. */
    public float startY;
    /* Set when the spawner is hit while it still has objects. */
    public boolean released;

    /* Vertex buffer in world units. */
    public final float[] surface = new float[16];

    @Override
    public boolean hasItems() {
        return entities.b > 0;
    }

    @Override
    public void spawn(int index) {
        this.index = index;

        GameController gc = (GameController) parentController;
        startY = gc.gameTime;
        done = false;
        released = false;

        float spawnTime = gc.gameTime;
        // Three shapes per batch, all starting disabled at (5, 20). Each start time is 0.3–0.6 s
        // after the previous one, so the last one starts 0.9–1.8 s after spawn.
        for (int i = 0; i < 3; i++) {
            int randShape = MathUtils.random(0, shapeTable.length-1);
            float randTorque = MathUtils.random(0, 2.0F);
            float randSpeed = MathUtils.random(-3.0F, 3.0F);
            // A shape moving right gets its spin flipped to negative, while one moving left keeps
            // a positive spin.
            if (Math.signum(randTorque) == Math.signum(randSpeed)) {
                randTorque *= -1.0F;
            }
            spawnTime += MathUtils.random(0.3F, 0.6F);
            // Records are pooled per outline index; frames selects the outline for createBody,
            // elapsed holds the size and state.mass the start time.
            Timer shape = (Timer) obtain(Timer.class, randShape);
            shape.frames = randShape;
            shape.density = randShape;
            shape.elapsed = 1.2f * scales[randShape];
            shape.setEnabled(false);
            shape.state.mass = spawnTime;
            shape.state.position.a = 5.0F;
            shape.state.position.b = 20.0F;
            shape.state.linearVel.a = randSpeed;
            shape.state.linearVel.b = 0.0F;
            shape.state.angularVel = randTorque;
            entities.add(shape);
        }

        // Lay out the trail waypoints on alternating sides, narrowing towards the end.
        TrailController tc = gc.planetState;
        // Width and time come from the trail controller's own parent.
        GameController gameController = (GameController) tc.parentController;
        float halfWidth = gameController.getCamera().worldPadding.a / 2.0F;
        float t = gameController.gameTime;
        tc.releaseWaypoints();
        float angle = 0.0F;
        // Nine points: angle alternates between 180 and 0, so j = 0 lies at −halfWidth, j = 1 at
        // +7/8 halfWidth, narrowing to 0 at j = 8. Each z is the game time the point is due, t +
        // 0.125 for j = 0 up to t + 1.125.
        for (int j = 0; j <= 8; j++) {
            angle = (angle + 180.0F) % 360.0F;
            float factor = 1 - j / 8.0F;
            float x = MathUtils.cosDeg(angle) * halfWidth * factor;
            float cumTime = (j + 1) * 1.0F / 8.0F + t;
            // Reuses a freed Vector3 when one is available and only otherwise allocates.
            Vector3 p = tc.freePoints.b > 0 ? (Vector3) tc.freePoints.pop() : new Vector3();
            p.set(x, 0, cumTime);
            tc.waypoints.add(p);
        }
        SoundController sc = gc.getHudController();
        sc.playSound(sc.getSoundBank().stonesCrumblingSound);

        // Counts all records after the three are added, including any still left from earlier
        // batches.
        spawnedCount = entities.b;
    }

    @Override
    public Body createBody(PhysicsObject item) {
        Timer timer = (Timer)item;
        float[] pixels = shapeTable[timer.frames];
        int nPixels = pixels.length;
        float[] coordinates = surface;
        // Same centred mapping as the outline percentages: outline 0 point (100, 56.316) at size
        // 1.0656 gives (0.533, −0.067).
        for (int i = 0; i < nPixels; i += 2) {
            coordinates[i] = timer.elapsed * (pixels[i] / 100.0F - 0.5F);
            coordinates[i+1] = timer.elapsed * (0.5F - pixels[i+1] / 100.0F);
        }
        // nPixels is the float count of the outline, 12 to 16 in shapeTable, which fits the
        // 16-float surface buffer.
        return ((GameController)parentController).gameState.createPolygon(BodyDef.BodyType.DynamicBody, false, 1.5f, 0.5f, 0.2f,
                (short) 512,
                (short) 15267,
                coordinates, nPixels);
    }

    /**
     * A shape goes once it falls below y = −1.5, or once it is enabled and the game time is more
     * than 2 s past its timer value.
     */
    @Override
    public boolean shouldRemove(PhysicsObject item) {
        Timer timer = (Timer)item;
        float cutPixels = -1.5F;
        return timer.body.getPosition().b < cutPixels
                || timer.enabled && ((GameController)parentController).gameTime > timer.timer + 2.0F;
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        Array<Timer> items = entities;
        int n = items.b;
        if (n == 0) {
            return;
        }
        // Shapes not yet enabled are kept for 30 s after the batch starts, then collected wherever
        // they are.
        boolean canRelease = ((GameController) parentController).gameTime > (startY + 30.0F);

        // After 30 seconds, collect the objects that were never enabled.
        for (int i = 0; i < n; i++) {
            Timer timer = (Timer)items.get(i);
            if (canRelease && !timer.enabled) {
                collect(timer);
            }
        }
    }

    /**
     * Marks the batch as released if it still has objects.
     */
    @Override
    public void onHit() {
        if (hasItems()) {
            released = true;
        }
    }

    /**
     * Returns done, which spawn clears.
     */
    @Override
    public boolean isFinished() {
        return done;
    }
}
