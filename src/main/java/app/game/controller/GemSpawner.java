/*
 * Pools Fixture2 entities and launches them across the play area as scoring shapes. spawnShape
 * bumps the counter for an event and streak pairing, turns that count into a score and a shape
 * index, sets the entity's stored state to start at one side moving toward the other, and adds it
 * to entities. createBody gives each shape a dynamic circle body using its density. shouldRemove
 * ends a shape once it flies out while disabled, or one second after its timer once enabled. reset
 * removes every entity and zeroes all counters, spawnCount included.
 */
package app.game.controller;

import app.model.Fixture2;
import app.model.PhysicsObject;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Spawns the new shapes
 */
public class GemSpawner extends EntityPool {
    /**
     * One counter per event and streak pairing, each incremented by spawnShape and zeroed by
     * reset.
     */
    public int spawnCount, leafCount, twoxJubilarCount, twoxConsecutiveCount, threexJubilarCount, threexConsecutiveCount, fourxJubilarCount, fourxConsecutiveCount, ndeJubilarCount, ndeConsecutiveCount, movesCount, bigFallJubilarCount, bigFallConsecutiveCount, levelEndCount, gemsCount;
    /**
     * Score by pairing count: the first spawn gives 100, and the fourth and later give 400.
     */
    public final int[] scoreValues = {100, 200, 300, 400};

    /**
     * All shapes get the same circle parameters; only density varies, taken from the entity, which
     * spawnShape sets to 0.65. The casts assume a Fixture2 entity and a GameController parent.
     */
    @Override
    public Body createBody(PhysicsObject entity) {
        Fixture2 shape = (Fixture2) entity;
        return ((GameController) parentController).gameState.createCircleBody(
                BodyDef.BodyType.DynamicBody, true,
                1.5f, 0, 0.6f,
                (short) 1024,
                (short) 0,
                shape.density);
    }

    /**
     * Position and velocity are read from the body, so the entity must have one when this is
     * called.
     */
    @Override
    public boolean shouldRemove(PhysicsObject entity) {
        final Fixture2 shape = (Fixture2) entity;
        final Body body = shape.body;
        final float x = body.getPosition().a;
        final float dir = body.getLinearVelocity().a;
        final boolean enabled = shape.enabled;
        // A disabled shape leaves once past the side it moves toward. It launches from -2 or 12,
        // so it starts inside these limits. An enabled shape leaves 1 s of game time after timer.
        if (!enabled && ((dir > 0 && x > 12) || (dir < 0 && x < -2))) return true;
        else if (enabled && ((GameController) parentController).gameTime > shape.timer + 1.0f) return true;
        else return false;
    }

    @Override
    public void reset() {
        removeAll();
        // Zeroing spawnCount also restarts the count toward the bonus gem on every tenth spawn.
        spawnCount = 0;

        leafCount = 0;
        twoxJubilarCount = 0;
        twoxConsecutiveCount = 0;
        threexJubilarCount = 0;
        threexConsecutiveCount = 0;
        fourxJubilarCount = 0;
        fourxConsecutiveCount = 0;
        ndeJubilarCount = 0;
        ndeConsecutiveCount = 0;
        movesCount = 0;
        bigFallJubilarCount = 0;
        bigFallConsecutiveCount = 0;
        levelEndCount = 0;
        gemsCount = 0;
    }

    /**
     * Every value except BigFall maps to its own shape type in spawnShape.
     */
    public enum EventType {
        Combo2x, Combo3x, Combo4x, Nde, Moves, BigFall, LevelEnd, Gems
    }

    public enum StreakType {
        Consecutive, Jubilar, Fixed
    }

    /**
     * Spawns a scoring shape for an event and returns it, or returns null for an event and streak
     * pairing with no counter.
     */
    public Fixture2 spawnShape(EventType eventType, StreakType streakType, int fixedScore) {
        // Every branch below either sets count to at least 1 or returns, so count is never 0 past
        // the chain.
        int count = 0;
        // Moves, LevelEnd and Gems count whatever the streak type is. Any other event with Fixed
        // returns null before anything is counted or spawned.
        if (eventType == EventType.Combo2x && streakType == StreakType.Jubilar) count = ++twoxJubilarCount;
        else if (eventType == EventType.Combo2x && streakType == StreakType.Consecutive) count = ++twoxConsecutiveCount;
        else if (eventType == EventType.Combo3x && streakType == StreakType.Jubilar) count = ++threexJubilarCount;
        else if (eventType == EventType.Combo3x && streakType == StreakType.Consecutive) count = ++threexConsecutiveCount;
        else if (eventType == EventType.Combo4x && streakType == StreakType.Jubilar) count = ++fourxJubilarCount;
        else if (eventType == EventType.Combo4x && streakType == StreakType.Consecutive) count = ++fourxConsecutiveCount;
        else if (eventType == EventType.Nde && streakType == StreakType.Jubilar) count = ++ndeJubilarCount;
        else if (eventType == EventType.Nde && streakType == StreakType.Consecutive) count = ++ndeConsecutiveCount;
        else if (eventType == EventType.Moves) count = ++movesCount;
        else if (eventType == EventType.BigFall && streakType == StreakType.Jubilar) count = ++bigFallJubilarCount;
        else if (eventType == EventType.BigFall && streakType == StreakType.Consecutive) count = ++bigFallConsecutiveCount;
        else if (eventType == EventType.LevelEnd) count = ++levelEndCount;
        else if (eventType == EventType.Gems) count = ++gemsCount;
        else return null;

        // The third Combo3x Jubilar spawn gives count 3, shape 2 and score 300. Consecutive shifts
        // shape into 4..7.
        int shape = MathUtils.clamp(count - 1, 0, 3);
        // Fixed uses fixedScore as the score. Only Moves, LevelEnd and Gems reach this with Fixed.
        int score = (streakType != StreakType.Fixed) ? scoreValues[shape] : fixedScore;
        // A fifth Consecutive Combo2x spawn has count 5, which clamps to 3, giving score 400 and
        // shape 7.
        if (streakType == StreakType.Consecutive) shape += 4;

        ++spawnCount;
        float dir = 14;
        // Picks a side at random: speed 14 from x = -2, or speed -14 from x = 12.
        if (MathUtils.random.nextInt(2) == 1) dir = -14;
        // The start height is a random value from 1 to 11.
        final float height = MathUtils.random(1.0f, 11.0f);
        float spawnPosition = -2;

        if (dir < 0) spawnPosition = 12;

        // A pooled Fixture2 may come back with old values, so every field below is set again
        // instead of relying on a constructor's defaults.
        Fixture2 _shape = (Fixture2) obtain(Fixture2.class);
        _shape.density = 0.65f;
        // While disabled, the shape is removed once it crosses x 12 or x -2 in its direction of
        // travel.
        _shape.setEnabled(false);
        // priority carries the score and count carries the shape index.
        _shape.priority = score;
        _shape.count = shape;
        // BigFall has no case below, so it keeps Polygon.
        _shape.shape = Fixture2.ShapeType.Polygon;

        switch (eventType) {
            case Combo2x: _shape.shape = Fixture2.ShapeType.Leaf; break;
            case Combo3x: _shape.shape = Fixture2.ShapeType.Triangle; break;
            case Combo4x: _shape.shape = Fixture2.ShapeType.Rhomb; break;
            case Nde: _shape.shape = Fixture2.ShapeType.Shield; break;
            case Moves: _shape.shape = Fixture2.ShapeType.Hexagon; break;
            case LevelEnd: _shape.shape = Fixture2.ShapeType.Octagon; break;
            case Gems: _shape.shape = Fixture2.ShapeType.Diamond; break;
        }

        // state.mass records the spawn game time. A rightward shape starts at x -2 with velocity
        // (14, 5); a leftward one starts at x 12 with velocity (-14, 5).
        _shape.state.mass = ((GameController) parentController).gameTime;
        _shape.state.position.a = spawnPosition;
        _shape.state.position.b = height;
        _shape.state.linearVel.a = dir;
        _shape.state.linearVel.b = 5;

        // The shape is added before the tenth-spawn check, so any bonus gem is added after it.
        entities.add(_shape);
        // Every tenth spawn adds a Gems shape, and that gem itself raises spawnCount. The next
        // count is not a multiple of 10, so this recurses only once. The original shape is
        // returned.
        if ((spawnCount % 10) == 0) spawnShape(EventType.Gems, StreakType.Jubilar, 0);

        return _shape;
    }

}
