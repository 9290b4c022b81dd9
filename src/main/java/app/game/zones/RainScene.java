/*
 * Sets up a rain zone controller. init lays out j placements from the camera's left edge and width
 * and from fixed coordinates, fills cloudList with eight Particle entries, builds a fixed array of
 * 400 RainDrop objects, and then calls update once. update advances the clouds using the parent's
 * elapsedTime and recomputes the near, far and mist values from that same time. It then moves each
 * drop by a wind step scaled by delta. Each drop keeps the weight chosen in init for its whole
 * life, and that weight decides when the drop stops drifting and when it goes back to the top.
 * init must run before update, which reads parentController, lampPostD and rainDrops.
 */
package app.game.zones;

import app.controller.Controller;
import app.game.controller.GameController;
import app.model.Particle;
import app.model.RainDrop;
import app.support.anim.easing.Oscillation;
import c.b.a.p.e_2;
import c.b.a.p.j;

public class RainScene extends Controller
{
    public transient j backdrop;
    public transient j skyBounds;
    public transient c.b.a.t.a_2<Particle> cloudList;
    public transient j groundBounds;
    public transient j hillBounds;
    public transient j mountainBounds;
    public transient j shrubBounds;
    public transient j postBounds;
    public transient j fenceBounds;
    public transient j gateBounds;
    public transient j rockBounds;
    public transient j stumpBounds;
    public transient j lampPostA;
    public transient j lampPostB;
    public transient j lampPostC;
    public transient j lampPostD;
    public transient j towerA;
    public transient j towerB;
    public transient j towerC;
    public transient j towerD;
    public transient j towerE;
    public transient j towerF;
    public transient j towerG;
    public transient j towerH;
    public transient j towerI;
    public transient j towerJ;
    /**
     * Both the array length and init's loop bound are 400. A larger array would leave null slots
     * that update dereferences, and a larger bound would overrun the array.
     */
    public transient RainDrop[] rainDrops;
    public transient float slowWaveA;
    public transient float slowWaveB;
    public transient float nearWaveA;
    public transient float nearWaveB;
    public transient float nearWaveC;
    public transient float nearWaveD;
    public transient float nearWaveE;
    public transient float nearWaveF;
    public transient float nearWaveG;
    public transient float nearWaveH;
    public transient float nearWaveI;
    public transient float nearWaveJ;
    /**
     * mistAlpha, mistBeta and mistEpsilon take the same values as nearWaveC, nearWaveD and
     * nearWaveJ through chained assignments in update. mistDelta is derived from farWaveD.
     */
    public transient float mistAlpha;
    public transient float mistBeta;
    public transient float mistGamma;
    public transient float mistDelta;
    public transient float mistEpsilon;
    public transient float farWaveA;
    public transient float farWaveB;
    public transient float farWaveC;
    public transient float farWaveD;
    @Override
    public void init (Controller parent)
    {
        // The cast rejects any parent that is not a GameController with a ClassCastException,
        // before anything is built.
        parentController = (GameController)parent;
        final float CAM_LEFT = ((GameController)parentController).getCamera().worldRect.a;
        final float CAM_WIDTH = ((GameController)parentController).getCamera().worldRect.c_4;
        backdrop = new j(CAM_LEFT,0.0f,CAM_WIDTH,CAM_WIDTH * 16.0f / 9.0f);
        // The second argument matches the eight clouds added below.
        cloudList = new c.b.a.t.a_2<Particle>(true,8);
        Particle cloud;
        cloudList.c(cloud = new Particle());
        cloud.origin = -0.445f;
        cloud.alpha = 15.504f;
        cloud.amplitude = 7.177f;
        cloud.speed = 0.200f;
        // phase is set to 0.0f on every cloud here, unlike ForestScene.
        cloud.phase = 0.0f;
        // For each pair of clouds in order, amplitude plus halfRange comes to 12, 13, 14 and then
        // 12 again. For example, 7.177 + 4.823 = 12 and 9.449 + 4.551 = 14.
        cloud.halfRange = 4.823f;
        cloudList.c(cloud = new Particle());
        cloud.origin = 7.323f;
        cloud.alpha = 15.500f;
        cloud.amplitude = 2.466f;
        cloud.speed = 0.200f;
        cloud.phase = 0.0f;
        cloud.halfRange = 9.534f;
        cloudList.c(cloud = new Particle());
        cloud.origin = 1.926f;
        cloud.alpha = 14.126f;
        cloud.amplitude = 3.407f;
        cloud.speed = 0.30f;
        cloud.phase = 0.0f;
        cloud.halfRange = 9.593f;
        cloudList.c(cloud = new Particle());
        cloud.origin = 5.916f;
        cloud.alpha = 14.153f;
        cloud.amplitude = 8.363f;
        cloud.speed = 0.30f;
        cloud.phase = 0.0f;
        cloud.halfRange = 4.637f;
        cloudList.c(cloud = new Particle());
        cloud.origin = -3.881f;
        cloud.alpha = 12.019f;
        cloud.amplitude = 9.449f;
        cloud.speed = 0.450f;
        cloud.phase = 0.0f;
        cloud.halfRange = 4.5509996f;
        cloudList.c(cloud = new Particle());
        cloud.origin = 6.689f;
        cloud.alpha = 12.222f;
        cloud.amplitude = 3.407f;
        cloud.speed = 0.450f;
        cloud.phase = 0.0f;
        cloud.halfRange = 10.593f;
        cloudList.c(cloud = new Particle());
        cloud.origin = 0.975f;
        cloud.alpha = 10.106f;
        cloud.amplitude = 2.363f;
        cloud.speed = 0.60f;
        cloud.phase = 0.0f;
        cloud.halfRange = 9.637f;
        cloudList.c(cloud = new Particle());
        cloud.origin = 3.906f;
        cloud.alpha = 10.110f;
        cloud.amplitude = 6.861f;
        cloud.speed = 0.60f;
        cloud.phase = 0.0f;
        cloud.halfRange = 5.139f;
        groundBounds = new j(CAM_LEFT,5.466f,CAM_WIDTH,0.0f);
        hillBounds = new j(1.010f,6.2911f,2.461f,0.0f);
        mountainBounds = new j(4.6520f,6.2270f,4.94f,0.0f);
        shrubBounds = new j(CAM_LEFT,-0.2534f,CAM_WIDTH,0.0f);
        postBounds = new j(1.3800f,5.1490f,3.483f,0.0f);
        fenceBounds = new j(-0.500f,2.7370f,4.538f,0.0f);
        gateBounds = new j(5.5540f,2.8850f,5.212f,0.0f);
        rockBounds = new j(-0.4070f,1.5100f,0.860f,0.0f);
        stumpBounds = new j(6.0240f,-0.0150f,4.658f,0.0f);
        lampPostA = new j(2.8670f,4.3220f,0.886f,0.0f);
        lampPostB = new j(-0.4070f,1.6320f,1.048f,0.0f);
        lampPostC = new j(5.5010f,4.7330f,0.886f,0.0f);
        lampPostD = new j(6.18500f,4.8270f,0.730f,0.0f);
        towerA = new j(-0.6730f,5.3825f,2.464f,0.0f);
        towerB = new j(7.0380f,5.3720f,2.421f,0.0f);
        towerC = new j(1.9290f,5.3040f,2.666f,0.0f);
        towerD = new j(-0.6730f,3.0815f,4.728f,0.0f);
        towerE = new j(0.9930f,2.8710f,1.629f,0.0f);
        towerF = new j(6.3430f,4.5080f,1.629f,0.0f);
        towerG = new j(7.1060f,3.9330f,3.661f,0.0f);
        towerH = new j(7.9790f,3.7890f,1.372f,0.0f);
        towerI = new j(8.3860f,3.0230f,2.381f,0.0f);
        towerJ = new j(6.2570f,0.2380f,4.510f,0.0f);
        skyBounds = new j(CAM_LEFT,17.8f,CAM_WIDTH,0.0f);
        // All drops are created once here. update reuses them by repositioning them rather than
        // allocating new ones.
        rainDrops = new RainDrop[400];
        RainDrop rainDrop;
        // The ORIGIN bounds feed left and top; the SIZE bounds feed right, bottom and weight. Each
        // field comes from e_2.j called with its pair of bounds.
        final float ORIGIN_MINX = -1.0f;
        final float ORIGIN_MAXX = 10.0f;
        final float ORIGIN_MINY = -0.2f;
        final float ORIGIN_MAXY = 20.0f;
        final float SIZE_MINX = 0.10f;
        final float SIZE_MAXX = 0.20f;
        final float SIZE_MINY = 0.75f;
        final float SIZE_MAXY = 1.00f;
        final float SIZE_MINZ = -1.0f;
        final float SIZE_MAXZ = 4.6f;
        for (int x=0;x<400; x++)
        {
            rainDrops[x]=(rainDrop=new RainDrop());
            rainDrop.left = e_2.j(ORIGIN_MINX,ORIGIN_MAXX);
            rainDrop.top = e_2.j(ORIGIN_MINY,ORIGIN_MAXY);
            rainDrop.right = e_2.j(SIZE_MINX,SIZE_MAXX);
            rainDrop.bottom = e_2.j(SIZE_MINY,SIZE_MAXY);
            // weight is the per-drop level that update compares top against. It is set only here,
            // so a drop keeps the same weight across resets.
            rainDrop.weight = e_2.j(SIZE_MINZ,SIZE_MAXZ);
        }
        // With delta 0 the wind step is zero, so no drop drifts. A drop whose top is already below
        // weight - 2 is still sent to the top. The call also fills every wave field before the
        // first frame, and it must follow the setup of lampPostD and rainDrops.
        update(0f);
    }
    /**
     * The wave and mist values come from elapsedTime, while the rain moves by an amount
     * proportional to delta. A longer frame therefore moves the drops farther in one step.
     */
    @Override
    public void update (float delta)
    {
        final float TIME = ((GameController)parentController).elapsedTime;
        Particle.advanceAll (cloudList,TIME);
        // Each of these is 1 plus a small multiple of e_2.l at a shifted time: 0.06 here and 0.03
        // for slowWaveB. nearWaveF and nearWaveH use identical arguments, so they always hold
        // equal values.
        slowWaveA = 1f + e_2.l(TIME + 1.0f) * 0.06f;
        slowWaveB = 1f + e_2.l(TIME + 0.5f) * 0.03f;
        nearWaveA = 1f + e_2.l(TIME - 1.5f) * 0.06f;
        nearWaveB = 1f + e_2.l(TIME - 1.0f) * 0.06f;
        // The chained assignment stores one result in both mistAlpha and nearWaveC. mistBeta and
        // nearWaveD are paired the same way, and so are mistEpsilon and nearWaveJ.
        mistAlpha = nearWaveC = Oscillation.oscillate(TIME + 2.0f,0.060f,1f);
        mistBeta = nearWaveD = Oscillation.oscillate(TIME,0.04f,1f);
        nearWaveE = Oscillation.oscillate(TIME,0.120f,1f);
        nearWaveF = 1f + e_2.l(TIME - 2.0f) * 0.10f;
        nearWaveG = 1f + e_2.l(TIME - 2.0f) * 0.04f;
        nearWaveH = 1f + e_2.l(TIME - 2.0f) * 0.10f;
        nearWaveI = Oscillation.oscillate(TIME,0.10f,1f);
        mistGamma = 1f + e_2.l(TIME - 2.0f) * 0.01f;
        mistEpsilon = nearWaveJ = Oscillation.oscillate(TIME + 2.0f,0.040f,1f);
        final float TIME4 = TIME * 1.5f;
        farWaveA = Oscillation.pulse(TIME4,1.50f,4.0f);
        farWaveB = Oscillation.sweep(TIME4,0.25f,4.0f);
        farWaveC = Oscillation.pulse(TIME4,0.75f,4.0f);
        farWaveD = Oscillation.sweep(TIME4,0.50f,4.0f);
        // This must follow the farWaveD line. Since -0.060 / 4 is -0.015, a farWaveD of 2 and a
        // lampPostD.c_4 of 0.73 give -0.0219.
        mistDelta = farWaveD * -0.060f / 4f * lampPostD.c_4;
        float rainSpanX = e_2.d(100.0f);
        float rainSpanY = e_2.m(100.0f);
        final float WIND_FORCE = 12.0f;
        // The step is WIND_FORCE times the e_2 factor times delta. A factor of 0.5 with delta
        // 0.016 gives 12 * 0.5 * 0.016 = 0.096.
        float dx = WIND_FORCE * rainSpanX * delta;
        float dy = WIND_FORCE * rainSpanY * delta;
        float fallSpan = 2.0f;
        // Drops above their level drift with the wind; below it they only fall, then restart at the top
        for (RainDrop rainDrop : rainDrops)
        {
            // A drop with weight 1.0 drifts while its top is above 1.0, then falls straight down.
            // With fallSpan 2, it is reset once its top drops below -1.0.
            if (rainDrop.top > rainDrop.weight)
            {
                rainDrop.left -= dx;
                rainDrop.top -= dy;
            }
            else
            {
                // top is decremented before the comparison, so the reset check sees the new
                // position.
                if ((rainDrop.top -= dy) < rainDrop.weight - fallSpan)
                {
                    // The reset draws left using the bounds -3.5 and 9.5, not the ORIGIN bounds
                    // init used. It keeps right, bottom and weight unchanged.
                    rainDrop.top = 20f;
                    rainDrop.left = e_2.j(-3.5f,9.5f);
                }
            }
        }
    }
}
