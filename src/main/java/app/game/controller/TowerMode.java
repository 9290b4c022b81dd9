/*
 * Runs a level in which a row of outlined blocks waits to the left and is scored as each lands.
 * spawn lines up level + 4 disabled blocks, cycling through six outlines. createBody turns the
 * chosen outline into a scaled polygon body. onLanded drops a not-yet-enabled block, awards points
 * based on how far right it landed, and counts down remaining until it marks the level complete.
 * onHit sets failed, which blocks completion. shouldRemove clears blocks that pass the right-hand
 * limit or that have been enabled for longer than 1.6 game-time units past their timer.
 */
package app.game.controller;

import app.model.Badge;
import app.model.Contact;
import app.model.Pivot;
import app.model.PhysicsObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class TowerMode extends PooledEntityController implements Spawnable {
    public int level, remaining;
    public boolean failed, complete;

    /**
     * Each row holds x, y vertex pairs on a 0 to 100 grid. The longest row has eight pairs, which
     * matches the 16 slots of vertexBuffer.
     */
    public final transient float[][] blockShapes = {
            {0, 64, 19, 51, 35, 30, 61, 30, 79, 51, 100, 64, 85, 75, 14, 75},
            {0, 52, 40, 34, 61, 34, 100, 52, 73, 75, 26, 75},
            {0, 76, 20, 65, 20, 16, 50, 5, 79, 16, 79, 65, 100, 76, 50, 120},
            {0, 63, 31, 31, 70, 31, 100, 63, 86, 75, 14, 75},
            {8, 63, 8, 49, 36, 33, 63, 33, 90, 49, 90, 63, 77, 70, 23, 70},
            {0, 63, 38, 22, 60, 22, 100, 63, 68, 93, 33, 93},
    };
    /**
     * Each entry pairs with the outline at the same index and multiplies the 2.4 base size stored
     * in angle.
     */
    public final transient float[] blockScales = {0.9766f, 0.9326f, 0.6909f, 0.8048f, 1, 0.7983f};
    public final transient float[] vertexBuffer = new float[16];

    @Override
    public boolean hasItems() {
        return entities.b > 0;
    }

    @Override
    public void spawn(int level) {
        this.level = level;
        float time = ((GameController) parentController).gameTime;
        failed = false;
        complete = false;

        float x = -2;
        // The first level gives 3, and each level adds 0.5. The value goes into both offset.a and
        // the starting linearVel.a.
        final float y = 3 + (level - 1) * 0.5f;
        final int count = level + 4;
        final int size = blockShapes.length;
        for (int i = 0; i < count; i++) {
            // With six outlines, level 3 spawns seven blocks with indices 0 to 5 and then 0 again.
            Pivot shape = (Pivot) obtain(Pivot.class, i % size);
            shape.index = i % size;
            shape.density = (float) shape.index;
            shape.angle = 2.4f * blockScales[shape.index];
            shape.offset.a = y;
            shape.offset.b = 0;
            shape.setEnabled(false);
            shape.state.mass = ((GameController) parentController).gameTime;
            shape.state.position.a = x;
            shape.state.position.b = 11;
            shape.state.linearVel.a = y;
            shape.state.linearVel.b = 0;
            shape.state.angularVel = 0;
            shape.state.scale = 0;
            entities.add(shape);

            // Each block leaves a 0.75 gap after its own size. Index 0 has angle 2.4 * 0.9766 =
            // 2.34384, so the next block starts at x = -2 - 3.09384 = -5.09384.
            x -= shape.angle + 0.75f;
        }
        remaining = entities.b;
    }

    @Override
    public Body createBody(PhysicsObject entity) {
        final Pivot shape = (Pivot) entity;
        final float[] vertices = blockShapes[shape.index];
        final float scale = shape.angle;
        final int size = vertices.length;
        final float[] points = vertexBuffer;

        // Vertices are centred on the body and flipped vertically, then scaled. For example, (100,
        // 75) with scale 2.4 becomes (1.2, -0.6).
        for (int i = 0; i < size; i += 2) {
            points[i] = (vertices[i] / 100 - 0.5f) * scale;
            points[i + 1] = (0.5f - vertices[i + 1] / 100) * scale;
        }

        // vertexBuffer is reused on every call and only its first size entries are rewritten, so
        // size is passed to tell which entries belong to this shape.
        return ((GameController) parentController).gameState.createPolygonBody(
                BodyDef.BodyType.DynamicBody, false,
                8.0f, 0.50f, 0.05f,
                (short) 256,
                (short) 15010, points, size);
    }

    @Override
    public boolean shouldRemove(PhysicsObject entity) {
        final Pivot pivot = (Pivot) entity;
        // A block is removed once its x passes 10 plus its size. An enabled block is also removed
        // 1.6 game-time units after its timer.
        if (pivot.body.getPosition().a > pivot.angle + 10) return true;
        else if (pivot.enabled && ((GameController) parentController).gameTime > pivot.timer + 1.6f) return true;
        else return false;
    }

    public void dropBlock(Pivot shape) {
        release(shape);
        shape.body.setGravityScale(1);

        SoundController hud = ((GameController) parentController).getSoundController();
        hud.playSound(hud.getSoundBank().tumpSound);
    }

    public void onLanded(Pivot entity, Contact contact) {
        // Enabled blocks are ignored, so a block scores only the first time this runs.
        if (entity.enabled) return;
        RewardParticleSpawner ps = ((GameController) parentController).pointsState;
        final Vector2 position = entity.body.getPosition();
        dropBlock(entity);

        final float p = position.a + entity.angle / 2;
        final float angle;
        int components;
        // p is x plus half the block size, and the score falls by one for each unit further right.
        // For example, p = 4.5 gives 6, and p of 9 or more gives 1.
        if (p < 2) components = 9;
        else if (p < 3) components = 8;
        else if (p < 4) components = 7;
        else if (p < 5) components = 6;
        else if (p < 6) components = 5;
        else if (p < 7) components = 4;
        else if (p < 8) components = 3;
        else if (p < 9) components = 2;
        else components = 1;

        final float panic = Badge.sizeFor(components);
        angle = Badge.foldAngle(contact.offset.b());

        ps.spawnRewardParticles(Badge.EventType.Contact,
                components,
                1, null,
                contact.state.position.a, contact.state.position.b,
                panic, angle);

        // The LevelDone reward, (level + 2) * 10, comes only with the landing that brings
        // remaining to zero while failed is false.
        if (--remaining == 0 && !failed) {
            complete = true;
            ps.spawnRewardParticles(Badge.EventType.LevelDone,
                    (level + 2) * 10,
                    1, null,
                    position.a, position.b + 0.2f,
                    8, 90);
        }
    }

    @Override
    public void onHit() {
        if (hasItems()) failed = true;
    }

    @Override
    public boolean isFinished() {
        return complete;
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        syncBodies();
    }
}
