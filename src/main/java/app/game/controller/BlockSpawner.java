/*
 * Spawns batches of ColoredItem blocks below the playfield at random spots that avoid overlap, and
 * retires them when they drift off or time out. spawn fills the inherited entities array with
 * disabled items that carry their start state, and createBody gives each a dynamic circle body.
 * update runs the pool's own update first, then retires items still disabled 30 s after the batch
 * began and pushes sinking bodies back upward. retire collects an item and plays the pop sound.
 * Each spawn call resets the batch fields startY, hitFlag and done.
 */
package app.game.controller;

import app.model.ColoredItem;
import app.model.ColoredItem.Color;
import app.model.PhysicsObject;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;

public class BlockSpawner extends EntityPool<ColoredItem> implements Spawnable {
    /**
     * isFinished returns this flag, and spawn clears it.
     */
    public boolean done;
    public boolean hitFlag;
    /**
     * Holds the game time of the last spawn call, not a height, and marks the start of the 30 s
     * time-out in update.
     */
    public float startY;
    /**
     * Size of entities right after the last spawn, so it also counts items left over from earlier
     * batches.
     */
    public int spawnTotal;
    public int count;

    @Override
    public boolean hasItems() {
        return entities.b > 0;
    }

    @Override
    public void spawn(int count) {
        this.count = count;
        startY = ((GameController) parentController).gameTime;
        hitFlag = false;
        done = false;
        // Number of blocks to spawn
        int total = count + 3 + 1;
        // Lowest height below the screen at which a block may start
        float startHeight = -2f;
        // The deepest start grows with the batch: for count 2, total is 6 and startHeight is -2 -
        // 6 * 1.92 = -13.52, so y is drawn from [-13.52, -2].
        startHeight -= total * 0.6f * 2f * 1.6f;
        for (int i = 0; i < total; i++) {
            float x = 5f;
            float y = -2f;
            for (int j = 0; j < 20; j++) { // If overlapping try again a few times
                x = MathUtils.random(0.6f, 9.4f);
                y = MathUtils.random(startHeight, -2f);
                // Bounds of the new block
                float p0x = x - 0.6f;
                float p1x = x + 0.6f;
                float p0y = y - 1.5f;
                float p1y = y + 0.6f;
                // Go through each check for overlap
                boolean overlaps = false;
                // Each try is checked against every pooled entity, older batches included. An
                // active body gives its current position; otherwise the stored start state is
                // used.
                for (PhysicsObject otherObj : entities) {
                    // Bounds of the existing block
                    Body body = otherObj.body;
                    Vector2 position;
                    if (body != null && body.isActive()) {
                        position = body.getPosition();
                    } else {
                        position = otherObj.state.position;
                    }
                    float ox0 = position.a - 0.6f;
                    float ox1 = position.a + 0.6f;
                    float oy0 = position.b - 1.5f;
                    float oy1 = position.b + 0.6f;
                    // A try overlaps when a vertical edge of the new box lies in the other box's x
                    // range and a horizontal edge lies in its y range. If all 20 tries overlap,
                    // the last x and y are kept.
                    if (((p0x >= ox0 && p0x <= ox1) || (p1x >= ox0 && p1x <= ox1)) &&
                            ((p0y >= oy0 && p0y <= oy1) || (p1y >= oy0 && p1y <= oy1))) {
                        overlaps = true;
                        break;
                    }
                }
                // Stop once a free spot is found
                if (!overlaps) {
                    break;
                }
            }
            // Random Color
            Color color = Color.Yellow;
            // random(0, 8) is inclusive and gives nine outcomes; 8 matches no case and keeps the
            // Yellow default, so each colour has a one-in-nine chance.
            switch (MathUtils.random(0, 8)) {
                case 0:
                    color = Color.Blue;
                    break;
                case 1:
                    color = Color.Cyan;
                    break;
                case 2:
                    color = Color.Green;
                    break;
                case 3:
                    color = Color.Magenta;
                    break;
                case 4:
                    color = Color.Orange;
                    break;
                case 5:
                    color = Color.Purple;
                    break;
                case 6:
                    color = Color.Red;
                    break;
                case 7:
                    color = Color.Violet;
            }
            // Setup and spawn
            ColoredItem item = obtain(ColoredItem.class);
            item.setDensity(0.6f);
            item.setColor(color);
            // Items start disabled, and both the 0.3 s check in shouldRemove and the time-out in
            // update depend on this flag.
            item.setEnabled(false);
            // The current game time is stored in state.mass.
            item.state.mass = ((GameController) parentController).gameTime;
            item.state.position.set(x, y);
            item.state.angle = -0.14f;
            // Balloons float: no gravity, and a steady rise of 2 that carries a batch through the
            // playfield and past y 30 within the 30 s time-out.
            item.state.scale = 0f;
            item.state.linearVel.set(0f, 2f);
            entities.add(item);
        }
        spawnTotal = entities.b;
    }

    @Override
    public Body createBody(PhysicsObject thisObject) {
        ColoredItem coloredItem = (ColoredItem) thisObject;
        // Dynamic circle body that uses the item's own density; every other argument is fixed for
        // all blocks.
        return ((GameController) parentController).gameState.createCircleBody(BodyDef.BodyType.DynamicBody, true, 0.2f, 0f, .8f,
                (short) 32, (short) 15267, coloredItem.getDensity());
    }

    @Override
    public boolean shouldRemove(PhysicsObject thisObject) {
        ColoredItem coloredItem = (ColoredItem) thisObject;
        // An item is removed once its body passes y 30, or once it is enabled and more than 0.3 s
        // of game time has passed since its timer.
        return coloredItem.body.getPosition().b > 30f || (coloredItem.enabled && parentController.gameTime > coloredItem
                .timer + 0.3f);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        Array<ColoredItem> cols = entities;
        int sz = cols.b;
        // With an empty pool there is nothing to time out or push back.
        if (sz == 0) {
            return;
        }
        // The time-out counts from the last spawn call: with startY 12, items still disabled after
        // game time 42 are retired.
        boolean timeOut = ((GameController) parentController).gameTime > startY + 30f;
        for (int i = 0; i < sz; i++) {
            ColoredItem coloredItem = cols.get(i);
            Body body = coloredItem.body;
            if (timeOut && !coloredItem.enabled) {
                retire(coloredItem);
            } else {
                Vector2 position = body.getPosition();
                Vector2 velocity = body.getLinearVelocity();
                // Item fell below the screen while moving down: push it back up
                if (position.b < -5f && velocity.b < 0f) {
                    // Only the vertical speed is replaced, with 1, so any horizontal drift is
                    // kept.
                    body.setLinearVelocity(velocity.a, 1f);
                }
            }
        }
    }

    /**
     * Returns the item to the pool and plays the balloon pop sound through the parent's audio
     * controller.
     */
    public void retire(ColoredItem item) {
        collect(item);
        SoundController soundController = parentController.getAudio();
        soundController.playSound(soundController.getSoundBank().balloonPopSound);
    }

    @Override
    public void onHit() {
        if (hasItems()) {
            // hitFlag is set only while items exist, and the next spawn clears it.
            hitFlag = true;
        }
    }

    @Override
    public boolean isFinished() {
        return done;
    }
}
