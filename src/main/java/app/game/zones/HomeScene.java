/*
 * Builds the home planet in init: a screen area and ground from the camera, blockG sized from the
 * viewport's padding, the other fixed blocks and ledges and two particle layers, then calls
 * update(0). update advances both layers to elapsedTime and derives sways, shifts, parallax
 * offsets and waves at three time scales. Each parallax value is scaled by one block's c_4.
 */
package app.game.zones;

import c.b.a.p.e_2;
import c.b.a.p.j;
import c.b.a.t.a_2;
import app.android.Viewport;
import app.model.Particle;
import app.game.controller.GameController;
import app.controller.Controller;
import app.support.anim.easing.Oscillation;

/**
 * Scenery shapes and animated values for the home planet. Unlike the other zones, two shapes depend
 * on the viewport: blockG's width and groundBounds' y.
 */
public class HomeScene extends Controller {
    transient public j screenBounds;
    transient public a_2<Particle> particleLayerOne;
    transient public a_2<Particle> particleLayerTwo;
    transient public j blockG;
    transient public j groundBounds;
    transient public j blockH;
    transient public j blockI;
    transient public j blockJ;
    transient public float swayA;
    transient public float swayB;
    transient public float swayC;
    transient public j blockK;
    transient public j blockL;
    transient public j blockM;
    transient public j blockN;
    transient public j blockO;
    transient public j blockP;
    transient public float shiftA;
    transient public float shiftB;
    transient public float shiftC;
    transient public float shiftD;
    transient public float shiftE;
    transient public float shiftF;
    transient public j blockQ;
    transient public j blockR;
    transient public j blockS;
    transient public j lowerBlockO;
    transient public j lowerBlockP;
    transient public float parallaxA;
    transient public float parallaxB;
    transient public float parallaxC;
    transient public float parallaxD;
    transient public float parallaxE;
    transient public j centerSmallLedge;
    transient public j rightSmallLedge;
    transient public j leftSmallLedge;
    transient public j bottomSmallLedge;
    transient public float waveA;
    transient public float waveB;
    transient public float waveC;
    transient public float waveD;

    @Override
    public void init(Controller parent) {
        GameController controller = (GameController) parent;
        parentController = controller;
        // getCamera here yields a Viewport, and both its worldRect and worldPadding are read once;
        // later viewport changes reach these shapes only if init runs again.
        Viewport viewport = controller.getCamera();
        j cameraBounds = viewport.worldRect;
        float cameraX = cameraBounds.a;
        float viewportWidth = cameraBounds.c_4;
        // contentX feeds blockG's width, so that width changes with the viewport. For example, a
        // contentX of 0.5 gives a width of 6.5.
        float contentX = viewport.worldPadding.a;
        // visible area, height derived from a 9:16 portrait aspect
        screenBounds = new j(
                cameraX,
                0,
                viewportWidth,
                16 * viewportWidth / 9
        );
        blockG = new j(
                4.0f,
                5.7676926f,
                contentX + 6.0f,
                0
        );
        // Takes its y from the camera bounds' b field instead of a fixed value.
        groundBounds = new j(
                cameraX,
                cameraBounds.b,
                viewportWidth,
                0
        );
        // From here on the blocks use fixed numbers; only blockG and groundBounds take values from
        // the viewport.
        blockH = new j(
                -0.040f,
                3.486f,
                4.759f,
                0
        );
        blockI = new j(
                8.033f,
                1.0550001f,
                2.6220002f,
                0
        );
        blockJ = new j(
                4.430f,
                3.497f,
                4.254f,
                0
        );
        // Its c_4 of 0.8355 scales parallaxA in update, so resizing this block also changes that
        // offset.
        blockK = new j(
                6.427f,
                4.174f,
                0.8355f,
                0
        );
        // Its c_4 of 1.439 scales parallaxB, giving shiftB times about -0.0144.
        blockL = new j(
                8.157f,
                3.632f,
                1.439f,
                0
        );
        blockM = new j(
                9.100f,
                2.092f,
                1.506f,
                0
        );
        // Its c_4 of 1.360 gives parallaxC a factor of -0.0136 on shiftD.
        blockN = new j(
                0.450f,
                4.358f,
                1.360f,
                0
        );
        // Its c_4 of 1.316 gives parallaxD a factor of -0.01316 on shiftE.
        blockO = new j(
                1.489f,
                3.181f,
                1.316f,
                0
        );
        // Its c_4 of 1.731 gives parallaxE a factor of -0.01731 on shiftF.
        blockP = new j(
                -0.344f,
                1.663f,
                1.731f,
                0
        );
        blockQ = new j(
                6.104f,
                4.078f,
                1.068f,
                0
        );
        blockR = new j(
                7.862f,
                3.470f,
                1.365f,
                0
        );
        blockS = new j(
                0.250f,
                4.233f,
                1.273f,
                0
        );
        lowerBlockO = new j(
                1.295f,
                3.089f,
                1.273f,
                0
        );
        lowerBlockP = new j(
                -0.351f,
                1.582f,
                1.393f,
                0
        );
        centerSmallLedge = new j(
                5.262f,
                2.810f,
                0.956f,
                0
        );
        rightSmallLedge = new j(
                7.239f,
                2.770f,
                0.736f,
                0
        );
        leftSmallLedge = new j(
                3.240f,
                1.870f,
                0.824f,
                0
        );
        bottomSmallLedge = new j(
                7.667f,
                0.091f,
                0.659f,
                0
        );
        // The first three entries start at x = 0 and speed up as y drops: 15.3 at 0.1, 10.56 at
        // 0.15 and 5.5 at 0.25.
        particleLayerOne = new a_2<Particle>(true, 6);
        Particle particle = new Particle();
        // origin is 0 only for the first three entries; the two period entries start at nonzero
        // values.
        particle.origin = 0;
        particle.alpha = 15.3f;
        particle.amplitude = 10.0000f;
        particle.speed = 0.1f;
        particleLayerOne.c(particle);
        particle = new Particle();
        particle.origin = 0;
        particle.alpha = 10.56000f;
        particle.amplitude = 9.0230f;
        particle.speed = 0.15f;
        particleLayerOne.c(particle);
        particle = new Particle();
        particle.origin = 0;
        particle.alpha = 5.5f;
        particle.amplitude = 6.6600f;
        particle.speed = 0.25f;
        particleLayerOne.c(particle);
        // the following particles share a period of twice a larger particle's width
        float x = particleLayerOne.get(1).amplitude * 2;
        // The shared period is entry 1's width doubled: 9.023 * 2 = 18.046, giving gaps of 17.472
        // and 16.433. It is read by index, so the adds above must keep their order.
        particle = new Particle();
        particle.origin = 5.650f;
        particle.alpha = 13.6000f;
        particle.amplitude = 0.5740f;
        particle.speed = 0.15f;
        particle.period = x;
        // Set after period, which it reads; swapping the lines would use period's initial value
        // instead of 18.046.
        particle.halfRange = particle.period - particle.amplitude;
        particleLayerOne.c(particle);
        particle = new Particle();
        particle.origin = 3.5900f;
        particle.alpha = 13.1400f;
        particle.amplitude = 1.613f;
        particle.speed = 0.15f;
        particle.period = x;
        particle.halfRange = particle.period - particle.amplitude;
        particleLayerOne.c(particle);
        // Layer two holds four entries, each with its own speed, from 0.075 to 0.4.
        particleLayerTwo = new a_2<Particle>(true, 5);
        // This layer sets offset and an explicit gap on each entry except the last, which sets
        // neither.
        particle = new Particle();
        particle.origin = 1.909f;
        particle.alpha = 14.832f;
        particle.amplitude = 9.9320f;
        particle.speed = 0.2f;
        // Of all the entries built here, only layer two's first three set phase.
        particle.phase = 0.35f;
        // halfRange is set directly rather than derived from a period: 2.0, 0.25 and 3.0 across
        // the first three entries.
        particle.halfRange = 2.0f;
        particleLayerTwo.c(particle);
        particle = new Particle();
        particle.origin = 5.879f;
        particle.alpha = 12.00f;
        particle.amplitude = 5.7890f;
        particle.speed = 0.3f;
        particle.phase = 1.18f;
        particle.halfRange = 0.25f;
        particleLayerTwo.c(particle);
        particle = new Particle();
        particle.origin = -2.575f;
        particle.alpha = 10.00f;
        particle.amplitude = 8.8070f;
        particle.speed = 0.4f;
        particle.phase = -0.500f;
        particle.halfRange = 3.0f;
        particleLayerTwo.c(particle);
        particle = new Particle();
        particle.origin = 1.0f;
        particle.alpha = 18.500f;
        particle.amplitude = 8.00f;
        particle.speed = 0.075f;
        // Sets no phase and no halfRange, so both keep a new Particle's initial values; its 0.075
        // is the slowest speed in either layer.
        particleLayerTwo.c(particle);
        // Runs after all blocks exist, because update reads the widths of blockK, blockL, blockN,
        // blockO and blockP.
        update(0);
    }

    @Override
    public void update(float delta) {
        GameController controller = (GameController) parentController;
        // delta is never read, and the values depend only on elapsedTime, so init's update(0)
        // matches a regular frame at that time.
        float time = controller.elapsedTime;
        Particle.advanceAll(particleLayerOne, time);
        Particle.advanceAll(particleLayerTwo, time);

        // t is rescaled in stages: 0.5 × time for the sways, raw time for the shifts, and 3 × time
        // for the waves.
        float t = time * .5f;
        swayA = e_2.l(t) * 2;
        swayB = Oscillation.pulse(t, 0.5f, 2.0f);
        swayC = Oscillation.sweep(t, 1.25f, 2.0f);

        // The shifts use raw time: at time 4, shiftA is 5 × e_2.l(4).
        shiftA = e_2.l(time) * 5;
        shiftB = Oscillation.pulse(time, 0.5f, 5.0f);
        shiftC = Oscillation.sweep(time, 1.25f, 5.0f);
        shiftD = Oscillation.pulse(time, 0.6f, 5.0f);
        shiftE = Oscillation.sweep(time, 2.6f, 5.0f);
        shiftF = Oscillation.sweep(time, 0.5f, 5.0f);
        // Each parallax value is a shift times -0.01 of a block's width, so it must follow the
        // shift it reads. For example, parallaxA = e_2.l(time) * 5 * -0.01 * 0.8355, about -0.042
        // times that call. shiftC has no parallax counterpart; parallaxC reads shiftD together
        // with blockN.
        parallaxA = shiftA * -0.010f * blockK.c_4;
        parallaxB = shiftB * -0.010f * blockL.c_4;
        parallaxC = shiftD * -0.010f * blockN.c_4;
        parallaxD = shiftE * -0.010f * blockO.c_4;
        parallaxE = shiftF * -0.010f * blockP.c_4;

        // t is reassigned here, so moving a wave line above it would evaluate that wave at 0.5 ×
        // time; at time 1 the waves see t = 3.0.
        t = time * 3.0f;
        waveA = Oscillation.pulse(t, 1.5f, 3.0f);
        waveB = Oscillation.sweep(t, 0.25f, 3.0f);
        waveC = Oscillation.pulse(t, 0.75f, 3.0f);
        waveD = Oscillation.sweep(t, 0.5f, 3.0f);
    }
}
