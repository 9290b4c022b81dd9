/*
 * Shows point awards as Badge bodies and bursts a particle in the dialog StarSpawner for each
 * hundred, ten and one of the count. A TextScroller tracks the running total, and eight fields sum
 * counts by event kind. A badge is removed once the lifetime in its scale has passed since the
 * spawn time in its state.mass. Badges are pooled by density, which grows with the number of
 * digits shown.
 */
package app.game.controller;

import app.controller.Controller;
import app.model.Badge;
import app.model.BodyState;
import app.model.Physics;
import app.model.PhysicsObject;
import app.model.Spawner;
import app.model.TextScroller;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;

public class RewardParticleSpawner extends PooledEntityController {

    public TextScroller stats;

    /**
     * Indexed by EventType ordinal 0 to 7. Higher ordinals are ignored.
     */
    public int kindTotal0, kindTotal1, kindTotal2, kindTotal3, kindTotal4, kindTotal5, kindTotal6, kindTotal7;

    @Override
    public boolean shouldRemove(PhysicsObject entity) {
        Badge r = (Badge) entity;
        GameController c = (GameController) parentController;
        // Inclusive, so a badge is removed exactly at the end of its lifetime.
        return c.gameTime - r.state.mass >= r.scale;
    }

    @Override
    public Body createBody(PhysicsObject entity) {
        Badge r = (Badge) entity;

        GameController c = (GameController) parentController;
        PhysicsWorld ph = c.gameState;

        Body eb = ph.createCircleBody(BodyDef.BodyType.DynamicBody, true, 1.0f, 0.0f, 0.8f, (short) 8, (short) 1, r.density);
        return eb;
    }

    /**
     * Both init overloads create stats only if it is missing, so repeated inits keep the running
     * total.
     */
    @Override
    public void init(Controller controller) {
        super.init((GameController) controller);

        if (stats == null) {
            stats = new TextScroller();
        }
    }

    @Override
    public void reset() {
        // Badges are removed before the counters are zeroed.
        removeAll();

        TextScroller stats = this.stats;
        stats.current = 0;
        stats.target = 0;
        stats.pending = 0;
        stats.progress = 0.0f;
        stats.changeStart = 0;
        stats.lastTime = 0.0f;

        kindTotal0 =
                kindTotal1 =
                        kindTotal2 =
                                kindTotal3 =
                                        kindTotal4 =
                                                kindTotal5 =
                                                        kindTotal6 =
                                                                kindTotal7 = 0;
    }

    public void spawnRewardParticles(Badge.EventType kind, int count, int index, Body parent, float x, float y, float speed, float angle) {
        TextScroller stats = this.stats;
        int current = stats.current;

        // Example: total 0 and count -5 returns at once. Total 10, count -5 and index 1 lowers the
        // total to 5.
        if (current <= 0 && count <= 0) {
            return;
        }
        int delta = count * index;
        // An index or count of 0 adds nothing and spawns nothing.
        if (delta == 0) {
            return;
        }
        stats.current = current + delta;
        // The total never goes below 0. With 3 and a delta of -5, it becomes 0.
        if (stats.current < 0) {
            stats.current = 0;
        }

        Class<Badge> type = Badge.class;

        // An index above 1 adds its digits plus one more, capped at 5 in all.
        int digits = Badge.digitCount(count);
        if (index > 1) {
            digits += Badge.digitCount(index) + 1;
        }
        if (digits > 5)
            digits = 5;
        float scaleRatio = 1.0f;
        if (count >= 10.0f)
            scaleRatio = 1.3f;
        // Example: 3 digits and count 12 give 1.3 * 0.18 * 3 = 0.702. That is also the pool key,
        // so badges of the same size are reused.
        float density = scaleRatio * 0.18f * digits;
        Badge r = (Badge) obtain(type, density);
        r.density = density;
        r.count = count;
        r.index = index;

        Badge.Palette palette;
        // Count 0 never gets here. Counts of 10 or more fall through to the kind test, and only
        // NearDeathExperience gets black.
        if (count < 0)
            palette = Badge.Palette.Red;
        else if (count == 1)
            palette = Badge.Palette.Brown;
        else if (count == 2)
            palette = Badge.Palette.Blue;
        else if (count == 3)
            palette = Badge.Palette.Green;
        else if (count == 4)
            palette = Badge.Palette.Orange;
        else if (count == 5)
            palette = Badge.Palette.Yellow;
        else if (count == 6)
            palette = Badge.Palette.Pink;
        else if (count == 7)
            palette = Badge.Palette.Cyan;
        else if (count == 8)
            palette = Badge.Palette.Purple;
        else if (count == 9)
            palette = Badge.Palette.Greenish;
        else if (kind == Badge.EventType.NearDeathExperience)
            palette = Badge.Palette.Black;
        else
            palette = Badge.Palette.White;
        r.palette = palette;

        BodyState state = r.state;
        // Spawn time
        state.mass = ((GameController) parentController).gameTime;

        // Spawn position
        Vector2 pos = state.position;
        pos.a = x;
        pos.b = y;

        // With a parent body, x and y are offsets from its position.
        if (parent != null) {
            Vector2 parentPos = parent.e();
            pos.a += parentPos.a;
            pos.b += parentPos.b;
        }


        // Keep the badge inside the world
        if (pos.b < 0.0f)
            pos.b = 0.0f;
        // The badge is kept at least density away from 0 and 10 on x. With density 0.54, x = 9.8
        // becomes 9.46.
        if (pos.a - density < 0.0f)
            pos.a = density;
        else if (pos.a + density > 10.0f)
            pos.a = 10.0f - density;


        // Spawn velocity
        float vx = speed * MathUtils.d(angle);
        float vy = speed * MathUtils.m(angle);
        Vector2 vel = state.linearVel;
        vel.a = vx;
        vel.b = vy;

        // Rise-and-fall time plus 0.5. With gravity.b at -10 and vy 5: 5 * 2 / 10 + 0.5 = 1.5.
        r.scale = vy * 2.0f / -Physics.gravity.b + 0.5f;

        entities.add(r);


        {
            StarSpawner stars = ((GameController) parentController).dialogState;

            int counter = r.count;
            if (counter != 0) {
                // Split the count into hundreds, tens and ones
                int hundreds = 0, tens = 0, ones = 0;
                // Negative counts never enter this loop, so they spawn no particles. Example: 234
                // gives 2 hundreds, 3 tens and 4 ones, 9 in total.
                while (counter > 0) {
                    if (counter >= 100) {
                        counter -= 100;
                        hundreds++;
                        continue;
                    }
                    if (counter >= 10) {
                        counter -= 10;
                        tens++;
                        continue;
                    }
                    counter--;
                    ones++;
                }

                int tensOnes = tens + ones;
                int total = hundreds + tensOnes;

                // Spread the particles evenly over an arc
                float step = 140.0f / (total + 1);
                float arcAngle = 160.0f;
                BodyState rstate = r.state;
                float mass = rstate.mass;
                Vector2 position = rstate.position;
                Array<Spawner> list = stars.entities;
                for (int i = 0; i < total; i++) {
                    arcAngle -= step;
                    // Each particle comes from the star spawner's pool and goes straight into its
                    // list, starting at the badge's time and position.
                    Spawner b = (Spawner) stars.obtain(Spawner.class);
                    b.density = 0.2f;

                    BodyState bstate = b.state;
                    bstate.mass = mass;
                    bstate.position.f(position);
                    bstate.angle = arcAngle;

                    Vector2 velocity = bstate.linearVel;
                    float particleVx = MathUtils.d(arcAngle) * 4.0f;
                    float particleVy = MathUtils.m(arcAngle) * 4.0f;
                    velocity.a = particleVx;
                    velocity.b = particleVy;

                    b.limit = r.index;

                    // 0 for ones, 1 for tens, 2 for hundreds
                    b.spawned = i >= tensOnes ? 2 : i >= ones ? 1 : 0;
                    list.add(b);
                }
            }
        }

        // The kind total gains count, not count times index as the running total does.
        switch (kind.ordinal()) {
            case 0:
                kindTotal0 += count;
                break;
            case 1:
                kindTotal1 += count;
                break;
            case 2:
                kindTotal2 += count;
                break;
            case 3:
                kindTotal3 += count;
                break;
            case 4:
                kindTotal4 += count;
                break;
            case 5:
                kindTotal5 += count;
                break;
            case 6:
                kindTotal6 += count;
                break;
            case 7:
                kindTotal7 += count;
                break;
            default:
                break;
        }
    }

    /**
     * The same as spawnRewardParticles.
     */
    public void addPoints(Badge.EventType kind, int count, int index, Body parent, float x, float y, float speed, float angle) {
        spawnRewardParticles(kind, count, index, parent, x, y, speed, angle);
    }

    @Override
    public void update(float deltaTime) {
        // The base update runs first, then the displayed total advances to the current game time.
        super.update(deltaTime);

        stats.advance(((GameController) parentController).gameTime);
    }

    @Override
    public void init(GameController c) {
        super.init(c);

        if (stats == null) {
            stats = new TextScroller();
        }
    }


}
