/*
 * Sets up a forest zone controller. init reads the camera's left edge and width from the parent
 * GameController, lays out fixed j placements for the ground, props, stones, pebbles, ledges and
 * sky, fills cloudList with nine Particle entries, and then calls update once. update derives
 * every animated value from the parent's elapsedTime rather than from delta: it advances the
 * clouds through Particle.advanceAll and refreshes three groups of wave fields that run at
 * different speeds. init has to run before update, because update reads parentController. All
 * fields are transient, so Java serialization skips them and init rebuilds them.
 */
package app.game.zones;

import app.controller.Controller;
import app.game.controller.GameController;
import app.model.Particle;
import app.support.anim.easing.Oscillation;
import c.b.a.p.e_2;
import c.b.a.p.j;

public class ForestScene extends Controller
{
    public transient j backdrop;
    /**
     * Filled in init with nine entries in a fixed order. The later entries derive their period
     * from the amplitudes at index 0 and index 2, so reordering the first three clouds changes
     * those periods.
     */
    public transient c.b.a.t.a_2<Particle> cloudList;
    public transient j groundBounds;
    public transient j treeBounds;
    public transient j houseBounds;
    public transient j fenceBounds;
    public transient j wallBounds;
    public transient j bushBounds;
    public transient j signBounds;
    public transient j barrelBounds;
    public transient j crateBounds;
    public transient j postBounds;
    public transient j stoneOne;
    public transient j stoneTwo;
    public transient j stoneThree;
    public transient j stoneFour;
    public transient j stoneFive;
    public transient j stoneSix;
    public transient j stoneSeven;
    public transient j stoneEight;
    public transient j pebbleA;
    public transient j pebbleB;
    public transient j pebbleC;
    public transient j pebbleD;
    public transient j pebbleE;
    public transient j pebbleF;
    public transient j pebbleG;
    public transient j pebbleH;
    public transient j pebbleI;
    public transient j pebbleJ;
    public transient j pebbleK;
    public transient j ledgeA;
    public transient j ledgeB;
    public transient j ledgeC;
    public transient j ledgeD;
    public transient j ledgeE;
    public transient j skyBounds;
    /**
     * Written only by update, from the fastest time base (TIME * 3). fastWaveLevel is the scaled
     * e_2.l value; the other fields in this group are Oscillation results.
     */
    public transient float fastWaveA;
    public transient float fastWaveB;
    public transient float fastWaveC;
    public transient float fastWaveD;
    public transient float fastWaveLevel;
    public transient float fastWaveE;
    public transient float fastWaveF;
    public transient float fastWaveG;
    public transient float fastWaveH;
    public transient float fastWaveI;
    public transient float fastWaveJ;
    /**
     * Written only by update, from TIME * 0.8, with a factor of 10.
     */
    public transient float slowWaveLevel;
    public transient float slowWaveA;
    public transient float slowWaveB;
    public transient float slowWaveC;
    public transient float slowWaveD;
    public transient float slowWaveE;
    public transient float slowWaveF;
    public transient float slowWaveG;
    /**
     * Written only by update, from TIME * 0.4, with a factor of 5.
     */
    public transient float midWaveLevel;
    public transient float midWaveA;
    public transient float midWaveB;
    public transient float midWaveC;
    public transient float midWaveD;
    public transient float midWaveE;
    public transient float midWaveF;
    /**
     * The cast rejects any parent that is not a GameController with a ClassCastException, before
     * any field is built.
     */
    @Override
    public void init (Controller parent)
    {
        parentController = (GameController)parent;
        // CAM_LEFT and CAM_WIDTH are read once. Only the full-width entries (backdrop, ground,
        // tree, stoneOne and sky) use them; every prop uses fixed coordinates.
        final float CAM_LEFT = ((GameController)parentController).getCamera().worldRect.a;
        final float CAM_WIDTH = ((GameController)parentController).getCamera().worldRect.c_4;

        // The fourth argument is CAM_WIDTH * 16 / 9, so a camera width of 9 gives 16.
        backdrop = new j(CAM_LEFT,0.0f,CAM_WIDTH,CAM_WIDTH * 16.0f / 9.0f);
        cloudList = new c.b.a.t.a_2<Particle>(true,9);
        Particle cloud;
        cloudList.c(cloud = new Particle());
        cloud.origin = 4.215f;
        cloud.alpha = 9.477f;
        cloud.amplitude = 3.4f;
        cloud.speed = 0.4f;
        cloudList.c(cloud = new Particle());
        cloud.origin = 6.238f;
        cloud.alpha = 9.523f;
        cloud.amplitude = 4.978f;
        cloud.speed = 0.7f;
        cloudList.c(cloud = new Particle());
        cloud.origin = 7.689f;
        cloud.alpha = 7.881f;
        cloud.amplitude = 4.022f;
        cloud.speed = 0.5f;
        cloudList.c(cloud = new Particle());
        cloud.origin = 5.0f;
        cloud.alpha = 8.006f;
        cloud.amplitude = 4.111f;
        cloud.speed = 0.8f;

        // This line must come after at least one add, because it reads the entry at index 0. If
        // that entry is the first cloud, its amplitude of 3.4 gives a cloudPeriod of 6.8.
        final float cloudPeriod = 2.0f * cloudList.get(0).amplitude;
        cloudList.c(cloud = new Particle());
        cloud.origin = 8.194f;
        cloud.alpha = 11.086f;
        cloud.amplitude = 0.237f;
        cloud.speed = 0.4f;
        cloud.period = cloudPeriod;
        // halfRange is the shared period minus this cloud's own amplitude. With a cloudPeriod of
        // 6.8 this gives 6.563 here, then 6.053, 6.476 and 5.476 for the next three clouds.
        cloud.halfRange = cloudPeriod - cloud.amplitude;

        cloudList.c(cloud = new Particle());
        cloud.origin = 7.362f;
        cloud.alpha = 10.857f;
        cloud.amplitude = 0.747f;
        cloud.speed = 0.4f;
        cloud.period = cloudPeriod;
        cloud.halfRange = cloudPeriod - cloud.amplitude;

        cloudList.c(cloud = new Particle());
        cloud.origin = 4.760f;
        cloud.alpha = 10.127f;
        cloud.amplitude = 0.324f;
        cloud.speed = 0.4f;
        cloud.period = cloudPeriod;
        cloud.halfRange = cloudPeriod - cloud.amplitude;

        cloudList.c(cloud = new Particle());
        cloud.origin = 3.251f;
        cloud.alpha = 10.268f;
        cloud.amplitude = 1.324f;
        cloud.speed = 0.4f;
        cloud.period = cloudPeriod;
        cloud.halfRange = cloudPeriod - cloud.amplitude;

        // This reads index 2, so at least three clouds must already be added. If index 2 holds the
        // cloud with amplitude 4.022, silverPeriod is 8.044 and the halfRange below becomes 8.044
        // - 1.196 = 6.848.
        final float silverPeriod = 2.0f * cloudList.get(2).amplitude;
        cloudList.c(cloud = new Particle());
        cloud.origin = -0.096f;
        cloud.alpha = 8.213f;
        cloud.amplitude = 1.196f;
        cloud.speed = 0.5f;
        cloud.period = silverPeriod;
        cloud.halfRange = silverPeriod - cloud.amplitude;

        // Among the placements built after the backdrop, this is the only one with a nonzero last
        // argument; all the others pass 0.0f.
        groundBounds = new j(CAM_LEFT,3.397f,CAM_WIDTH,1.0866f);
        treeBounds = new j(CAM_LEFT,4.477f,CAM_WIDTH,0.0f);
        houseBounds = new j(5.714f,3.557f,1.172f,0.0f);
        fenceBounds = new j(7.764f,3.443f,1.862f,0.0f);
        wallBounds = new j(6.919f,3.532f,1.1837f,0.0f);
        bushBounds = new j(0.890f,3.470f,0.631f,0.0f);
        signBounds = new j(2.134f,3.190f,0.792f,0.0f);
        barrelBounds = new j(3.697f,3.400f,0.711f,0.0f);
        crateBounds = new j(0.099f,3.592f,1.212f,0.0f);
        postBounds = new j(2.140f,3.377f,1.586f,0.0f);

        // stoneOne spans the camera the way the ground and sky do, while the remaining stones use
        // fixed positions.
        stoneOne = new j(CAM_LEFT,-0.380f,CAM_WIDTH,0.0f);
        stoneTwo = new j(4.479f,3.553f,2.612f,0.0f);
        stoneThree = new j(1.379f,3.464f,3.163f,0.0f);
        stoneFour = new j(6.149f,3.327f,2.834f,0.0f);
        stoneFive = new j(5.470f,3.092f,1.674f,0.0f);
        stoneSix = new j(7.167f,2.937f,3.672f,0.0f);
        stoneSeven = new j(-0.751f,2.973f,3.100f,0.0f);
        stoneEight = new j(0.493f,2.560f,2.603f,0.0f);

        pebbleA = new j(4.631f,3.712f,0.082f,0.0f);
        pebbleB = new j(4.911f,3.578f,0.113f,0.0f);
        pebbleC = new j(3.277f,3.427f,0.097f,0.0f);
        pebbleD = new j(8.4030f,3.1146f,0.0842f,0.0f);
        pebbleE = new j(8.6910f,2.9772f,0.1163f,0.0f);
        pebbleF = new j(8.1310f,2.7930f,0.1486f,0.0f);
        pebbleG = new j(0.5685f,2.8961f,0.4492f,0.0f);
        pebbleH = new j(2.6927f,2.5941f,0.1139f,0.0f);
        pebbleI = new j(3.0060f,2.7316f,0.0830f,0.0f);
        pebbleJ = new j(2.2600f,2.3902f,0.1486f,0.0f);
        pebbleK = new j(2.7827f,1.8205f,0.4493f,0.0f);

        ledgeA = new j(4.4013f,3.4115f,1.0684f,0.0f);
        ledgeB = new j(7.6689f,2.7919f,0.6004f,0.0f);
        ledgeC = new j(0.0742f,2.8417f,0.9065f,0.0f);
        ledgeD = new j(2.2442f,2.4230f,1.0760f,0.0f);
        ledgeE = new j(1.7979f,2.3885f,0.6004f,0.0f);

        skyBounds = new j(CAM_LEFT,17.8f,CAM_WIDTH,0.0f);
        // Runs one update with delta 0 so that the clouds and every wave field hold values for the
        // current elapsedTime before the first frame. This call must stay after cloudList is
        // filled.
        update(0f);
    }
    /**
     * delta is unused here. Every value is recomputed from elapsedTime on each call rather than
     * accumulated frame by frame.
     */
    @Override
    public void update (float delta)
    {
        final float TIME = ((GameController)parentController).elapsedTime;
        Particle.advanceAll (cloudList,TIME);

        // Slow, medium and fast time bases for the wave values
        final float TIME0 = TIME * 0.8f;
        // Each group multiplies TIME by its own rate (0.8 here, then 0.4 and 3 below). It uses its
        // own factor (10, 5 or 3) both to scale the e_2.l level and as the third Oscillation
        // argument. At an elapsed time of 5, the three time bases are 4, 2 and 15.
        slowWaveLevel = e_2.l(TIME0) * 10.0f;
        slowWaveA = Oscillation.pulse(TIME0,0.50f,10.0f);
        slowWaveB = Oscillation.sweep(TIME0,1.25f,10.0f);
        slowWaveC = Oscillation.pulse(TIME0,1.15f,10.0f);
        slowWaveD = Oscillation.sweep(TIME0,0.25f,10.0f);
        slowWaveE = Oscillation.pulse(TIME0,0.75f,10.0f);
        slowWaveF = Oscillation.sweep(TIME0,3.25f,10.0f);
        slowWaveG = Oscillation.sweep(TIME0,2.00f,10.0f);

        final float TIME1 = TIME * 0.4f;
        midWaveLevel = e_2.l(TIME1) * 5.0f;
        midWaveA = Oscillation.sweep(TIME1,0.5f,5.0f);
        midWaveB = Oscillation.pulse(TIME1,1.0f,5.0f);
        midWaveC = Oscillation.sweep(TIME1,2.0f,5.0f);
        midWaveD = Oscillation.pulse(TIME1,2.5f,5.0f);
        midWaveE = Oscillation.pulse(TIME1,0.75f,5.0f);
        midWaveF = Oscillation.sweep(TIME1,1.0f,5.0f);

        final float TIME2 = TIME * 3.0f;
        fastWaveA = Oscillation.pulse(TIME2,1.5f,3.0f);
        fastWaveB = Oscillation.sweep(TIME2,0.25f,3.0f);
        fastWaveC = Oscillation.pulse(TIME2,0.75f,3.0f);
        fastWaveD = Oscillation.sweep(TIME2,0.5f,3.0f);
        // Although it sits in the middle of the group, its position does not change its value,
        // because each line here depends only on TIME2.
        fastWaveLevel = e_2.l(TIME2) * 3.0f;
        fastWaveE = Oscillation.sweep(TIME2,1.25f,3.0f);
        fastWaveF = Oscillation.pulse(TIME2,1.25f,3.0f);
        fastWaveG = Oscillation.sweep(TIME2,1.0f,3.0f);
        fastWaveH = Oscillation.pulse(TIME2,2.0f,3.0f);
        fastWaveI = Oscillation.pulse(TIME2,0.5f,3.0f);
        fastWaveJ = Oscillation.sweep(TIME2,2.0f,3.0f);
    }
}
