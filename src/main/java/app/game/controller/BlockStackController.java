/*
 * Keeps a pool of dropped pieces, each with a dynamic circle body, and drives their state on each
 * update. reset empties the pool and spawns one sleeping piece at spawnPoint. spawnBlock takes a
 * piece from the pool, picks its tint and seeds its corner vectors from the frames stored for that
 * tint. update eases those corners toward targets that shift with the body position, samples the
 * trail on a time step and disables pieces whose body.c().b reaches zero. removeEntity and
 * dropsLeft together decide whether a removed piece is revived or handed back to the pool.
 */
package app.game.controller;

import app.model.BodyState;
import app.model.Frame;
import app.model.PhysicsObject;
import app.model.Piece;
import app.model.Trail;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;

public class BlockStackController extends EntityPool<Piece>
{
    // transients
    public final transient Vector2 spawnPoint = new Vector2(5, 2.5f);
    public int ndeStreak, lostCount, bigFallStreak;

    /**
     * dropsLeft is the number of removals a piece may survive. reset sets it to 1, so the first
     * removal after a reset is final.
     */
    public int dropCount, dropsLeft, wobbleCount;
    public final transient int[] scoreThresholds = new int[]{
        5, 25, 85, 195, 350, 550, 790, 1070
    };

    /**
     * spawnBlock indexes this by piece kind modulo its nine entries, and every entry is a key in
     * shapesByColor.
     */
    public final transient Piece.Tint[] blockColors = new Piece.Tint[] {
        Piece.Tint.Green,
        Piece.Tint.Cyan,
        Piece.Tint.Yellow,

        Piece.Tint.Magenta,
        Piece.Tint.LightRed,
        Piece.Tint.Purple,

        Piece.Tint.Blue,
        Piece.Tint.LightBlue,
        Piece.Tint.Red
    };
    /**
     * Frames are stored per tint and read by position. A piece's corners array must hold at least
     * as many vectors as its tint has frames, which is three for LightBlue.
     */
    public final transient c.b.a.t.u<Piece.Tint, Frame[]> shapesByColor = new c.b.a.t.u<>();

    /**
     * Each tint gets one to three frames. In each frame, height and rotation give a corner's rest
     * position, and x, y, width and scale bound how far update pushes it. The null entry for Red
     * makes update and spawnBlock skip corner work.
     */
    public BlockStackController(){
        Frame[] pentagon = new Frame[1];
        Frame part = new Frame();
        part.x = 0.5f;
        part.y = 0.654522f;
        part.width = 0.469525f;
        part.height = 0.442527f;
        part.rotation = 0.67915f;
        part.scale = 0.242066f;
        pentagon[0] = part;
        shapesByColor.o(Piece.Tint.Green, pentagon);

        Frame[] shapes = new Frame[2];
        part = new Frame();
        part.x = 0.30154f;
        part.y = 0.58814f;
        part.width = 0.291666f;
        part.height = 0.374107f;
        part.rotation = 0.57512f;
        part.scale = 0.115782f;
        shapes[0] = part;
        part = new Frame();
        part.x = 0.69846f;
        part.y = 0.58814f;
        part.width = 0.291666f;
        part.height = 0.62589f;
        part.rotation = 0.57512f;
        part.scale = 0.115782f;
        shapes[1] = part;
        shapesByColor.o(Piece.Tint.Cyan, shapes);

        Frame[] skew = new Frame[1];
        part = new Frame();
        part.x = 0.49392f;
        part.y = 0.708f;
        part.width = 0.40738f;
        part.height = 0.557f;
        part.rotation = 0.76417f;
        part.scale = 0.209f;
        skew[0] = part;
        shapesByColor.o(Piece.Tint.Yellow, skew);

        Frame[] frames = new Frame[2];
        part = new Frame();
        part.x = 0.31119f;
        part.y = 0.68882f;
        part.width = 0.26271f;
        part.height = 0.30102f;
        part.rotation = 0.72867f;
        part.scale = 0.146345f;
        frames[0] = part;
        part = new Frame();
        part.x = 0.6771f;
        part.y = 0.68882f;
        part.width = 0.26271f;
        part.height = 0.6669f;
        part.rotation = 0.72867f;
        part.scale = 0.146345f;
        frames[1] = part;
        shapesByColor.o(Piece.Tint.Magenta, frames);

        Frame[] square = new Frame[1];
        part = new Frame();
        part.x = 0.469284f;
        part.y = 0.684872f;
        part.width = 0.4f;
        part.height = 0.426852f;
        part.rotation = 0.55f;
        part.scale = 0.146345f;
        square[0] = part;
        shapesByColor.o(Piece.Tint.LightRed, square);

        Frame[] test = new Frame[1];
        part = new Frame();
        part.x = 0.5f;
        part.y = 0.6536f;
        part.width = 0.43452f;
        part.height = 0.56048f;
        part.rotation = 0.57f;
        part.scale = 0.24206f;
        test[0] = part;
        shapesByColor.o(Piece.Tint.Purple, test);

        Frame[] star = new Frame[2];
        part = new Frame();
        part.x = 0.20251f;
        part.y = 0.62508f;
        part.width = 0.18611f;
        part.height = 0.20251f;
        part.rotation = 0.6176f;
        part.scale = 0.14635f;
        star[0] = part;
        part = new Frame();
        part.x = 0.7975f;
        part.y = 0.62508f;
        part.width = 0.18611f;
        part.height = 0.7975f;
        part.rotation = 0.6176f;
        part.scale = 0.14635f;
        star[1] = part;
        shapesByColor.o(Piece.Tint.Blue, star);

        Frame[] heart = new Frame[3];
        part = new Frame();
        part.x = 0.148591f;
        part.y = 0.632344f;
        part.width = 0.2015f;
        part.height = 0.123928f;
        part.rotation = 0.642923f;
        part.scale = 0.103884f;
        heart[0] = part;
        part = new Frame();
        part.x = 0.85142f;
        part.y = 0.632344f;
        part.width = 0.2015f;
        part.height = 0.87609f;
        part.rotation = 0.642923f;
        part.scale = 0.103884f;
        heart[1] = part;
        part = new Frame();
        part.x = 0.5f;
        part.y = 0.7089f;
        part.width = 0.31448f;
        part.height = 0.5f;
        part.rotation = 0.71096f;
        part.scale = 0.2209f;
        heart[2] = part;
        shapesByColor.o(Piece.Tint.LightBlue, heart);
        // red pieces have no parts
        shapesByColor.o(Piece.Tint.Red, null);
    }

    @Override
    public Body createBody(PhysicsObject _block) {
        // Every piece gets the same fixed body settings except density, which is read from the
        // piece. spawnBlock sets it to 0.5.
        Piece block = (Piece) _block;
        return parentController.gameState.createCircleBody(BodyDef.BodyType.DynamicBody, true, 1, 0, 0.8f, (short) 0x0002, (short) 0x3Ba3, block.density);
    }

    @Override
    public void removeEntity(Piece block){
        // Decrementing before the test means it sees the remaining count. With dropsLeft 1 it
        // becomes 0 and the piece goes back to the pool. With 3 it becomes 2 and the piece is
        // revived.
        dropsLeft--;

        GameController gameController = parentController;
        // Joints are destroyed in both branches, so a revived piece starts with none.
        gameController.gameState.destroyBodyJoints(block.body);

        if(block.hasFront()){
            // unlink front block
            block.frontIndex = -1;
        }

        if(block.hasBack())
            block.backIndex = -1;

        // A revived piece stays in the pool. Its body is rebuilt and given a velocity of 0
        // horizontally and 16 vertically, and the resurrect sound plays.
        if(dropsLeft > 0){
            rebuildBody(block);

            Body body = block.body;
            body.jniSetLinearVelocity(body.a, 0, 4 * 4);

            SoundController soundController = gameController.getAudio();
            soundController.playSound( soundController.getSoundBank().resurrectSound);
        }
        else {
            super.removeEntity(block);
        }
    }

    @Override
    public boolean shouldRemove(PhysicsObject _block){
        Piece block = (Piece) _block;

        GameController gameController = ((GameController)this.parentController);
        PlayfieldUpdater playfieldUpdater = gameController.comboState;
        float radius = block.hasFront()? 1.25f: 0;

        Vector2 pos = block.body.e();

        // Both conditions are required: the piece is disabled, and the b component of body.e() is
        // below a limit that drops with links and density. With density 0.5 the limit is -1.9, or
        // -3.15 when a front piece is linked.
        return pos.b < -1.4f - radius - block.density
            && !block.enabled;
    }

    @Override
    public void reset(){
        // remove previous
        removeAll();

        dropCount = 0;
        dropsLeft = 1;
        wobbleCount = 0;
        ndeStreak = 0;
        lostCount = 0;
        bigFallStreak = 0;

        Piece block = spawnBlock(spawnPoint);
        Body body = block.body;
        // The single spawned piece is put to sleep so it rests at spawnPoint.
        body.jniSetAwake(body.a, false);
    }

    @Override
    public void update(float delta){
        // super.update runs first. Then each pooled piece gets corner easing, trail sampling and
        // the enable check, in that order.
        super.update(delta);
        float timer = ((GameController)parentController).gameTime;
        Array<Piece> pool = entities;
        int length = pool.b;

        for (int i = 0; i < length; i++) {
            Piece block = pool.get(i);
            // tween vertices
            Frame[] shapeParts = shapesByColor.e(block.tint);
            if(shapeParts != null) {
                Vector2 pos = block.body.c();

                // Tilt is taken from body.c() through MathUtils.b with bounds of 4 and 8, then
                // scaled by 1/4 and 1/8 below.
                float tilt_x = MathUtils.b(pos.a, - 4, 4);
                float tilt_y = MathUtils.b(pos.b, - 8, 8);

                int pc = shapeParts.length;
                for(int j =0; j < pc; j++){
                    Frame r = shapeParts[j];

                    float targetX = r.height;
                    float targetY = r.rotation;

                    // At tilt_x -4 the target is x - width/2 + scale/2, and at 4 it is x + width/2
                    // - scale/2. Values in between move linearly from height: tilt_x 2 goes
                    // halfway toward the upper end. The y target uses the same rule with y,
                    // rotation and 8.
                    if(tilt_x <= 0) targetX += (r.height - (r.x - r.width/2) - r.scale / 2) * (tilt_x)/ 4;
                    else targetX += ((r.x + r.width/2 - r.scale / 2) - r.height) * (tilt_x)/ 4;

                    if(tilt_y <= 0) targetY += (r.rotation - (r.y - r.width/2) - r.scale / 2) * (tilt_y)/ 8;
                    else targetY += ((r.y + r.width/2 - r.scale / 2) - r.rotation) * (tilt_y)/ 8;

                    Vector2 vertex = block.corners[j];
                    float blend = 0.1F;
                    // Each update moves a corner a tenth of the way to its target. Easing from 0
                    // toward 1 gives 0.1, then 0.19, then 0.271. The rate follows update calls,
                    // not delta.
                    vertex.a = 0.9F * vertex.a + targetX * blend;
                    vertex.b = 0.9F * vertex.b + targetY * blend;
                }
            }

            // A point is written only when game time exceeds the c_4 of pointAt(0) by more than
            // 0.015. Each write stores the current time in c_4, which caps the sampling rate.
            if(timer> block.trail.pointAt(0).c_4 + 0.015f){
                // record the position in the trail's ring buffer
                Vector2 pos = block.body.e();
                Trail trail = block.trail;
                float x = pos.a;
                float y = pos.b;
                // head walks backward through the 70 slots, so from 0 it wraps to 69 and the
                // buffer is reused without growing.
                if (--trail.head < 0) {
                    trail.head = 69;
                }
                Vector3 point = trail.points.get(trail.head);
                point.a = x;
                point.b = y;
                point.c_4 = timer;
            }
            // An enabled piece is disabled here once, with its timer and position cleared. Being
            // disabled is one of the two conditions shouldRemove needs.
            if(block.enabled
                && block.body.c().b <= 0) {
                block.setEnabled(false);
                block.timer = 0;
                block.position.a = 0;
                block.position.b = 0;
            }
        }
    }

    public final Piece spawnBlock(Vector2 pos) {
        Piece block = (Piece) obtain(Piece.class);
        // Tint follows kind modulo 9: kind 10 gives index 1, which is Cyan.
        block.tint = blockColors[block.kind % blockColors.length];
        block.density = 0.50f;
        block.setEnabled(false);

        // clear linked pieces
        block.frontIndex = -1;
        block.backIndex = -1;

        BodyState state = block.state;
        // The BodyState records the spawn position and stores the current gameTime in mass.
        state.mass = ((GameController)parentController).gameTime;
        state.position.f(pos);

        // clear trail
        Trail trail = block.trail;
        for (int i = 0; i < 70; i++) {
            trail.points.get(i).h(Trail.DEFAULT_POINT);
        }

        // Corners start at their frames' rest points, the same values update eases toward at zero
        // tilt, so a new piece shows no jump.
        Frame[] shapeParts = shapesByColor.e((block.tint));
        if(shapeParts != null) {
            int pc = shapeParts.length;
            for (int i = 0; i < pc; i++) {
                Frame part = shapeParts[i];
                Vector2 pos2 = block.corners[i];
                pos2.a = part.height;
                pos2.b = part.rotation;
            }
        }
        // The piece joins entities before syncBody, so the next update already includes it.
        entities.add(block);

        syncBody(block);
        return block;
    }

    /**
     * An empty pool gives false. Otherwise the scan returns false at the first piece whose body
     * reports jniIsAwake false, or whose missing body has state.awake true, and returns true only
     * if no piece fails.
     */
    public boolean allBlocksSleeping() {
        Array<Piece> pool = entities;
        int length = pool.b;
        if(length == 0) return false;

        for (int i = 0; i < length; i++) {
            PhysicsObject block = pool.get(i);
            if(block.body != null){
                Body body = block.body;
                if(!body.jniIsAwake(body.a))
                    return false;
            }
            else if(block.state.awake)
                return false;
        }
        return true;
    }

    public final void bounce(Piece nextBlock) {
        // The velocity is set outright, dropping earlier motion. The vertical part comes from
        // MathUtils.j(12, 13.5) and grows by 1.5 when a front piece is linked, so 12 becomes 18.
        // The horizontal part comes from MathUtils.j(-5, 5).
        float magnitude = MathUtils.j(12f, 13.5f);
        float bias = MathUtils.j(-5, 5);
        if(nextBlock.hasFront()) magnitude *= 1.5f;

        Body body = nextBlock.body;
        body.jniSetLinearVelocity(body.a, bias, magnitude);
    }
}
