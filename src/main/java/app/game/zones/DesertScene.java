/*
 * Builds the desert planet's screen area, floor, ceiling, one particle layer and six fixed blocks
 * in init, then calls update(0). Each update advances the particles to the parent's elapsedTime
 * and recomputes four animated values at two time scales, 1.5 × and 0.5 × elapsedTime.
 */
package app.game.zones;

import c.b.a.p.e_2;
import c.b.a.p.j;
import c.b.a.t.a_2;
import app.model.Particle;
import app.game.controller.GameController;
import app.controller.Controller;
import app.support.anim.easing.Oscillation;

/**
 * Scenery shapes and animated values for the desert planet. As in CandyScene, update derives everything
 * from controller.time.
 */
public class DesertScene extends Controller{
    /**
     * All fields are transient; the four floats are written only by update.
     */
    transient public j screenBounds;
    transient public a_2<Particle> particles;
    transient public j floorBounds;
    transient public j blockA;
    transient public float pulseA;
    transient public j blockB;
    transient public float wobbleA;
    transient public j blockC;
    transient public j blockD;
    transient public float fadeA;
    transient public j blockE;
    transient public float scaleA;
    transient public j blockF;
    transient public j ceilingBounds;

    @Override
    public void init(Controller parent) {
        // The cast throws ClassCastException if parent is not a GameController.
        GameController controller = (GameController) parent;
        parentController = controller;
        j cameraBounds = controller.getCamera().worldRect;
        float cameraX = cameraBounds.a;
        float viewportWidth = cameraBounds.c_4;
        // visible area, height derived from a 9:16 portrait aspect
        screenBounds = new j(
                cameraX,
                0,
                viewportWidth,
                16 * viewportWidth / 9
        );
        // The entries come in pairs by speed. The 0.2 pair has width + gap = 13.0 (6.717 + 6.283
        // and 7.592 + 5.408), and the 0.35 pair has 10.5 (3.891 + 6.609 and 4.570 + 5.930).
        particles = new a_2<Particle>(true, 4);
        Particle particle = new Particle();
        particle.origin = -2.332f;
        particle.alpha = 12.833f;
        particle.amplitude = 6.717f;
        particle.halfRange = 6.283f;
        particle.speed = 0.2f;
        particles.c(particle);
        particle = new Particle();
        particle.origin = 4.595f;
        particle.alpha = 11.939f;
        particle.amplitude = 7.592f;
        particle.halfRange = 5.408f;
        particle.speed = 0.2f;
        particles.c(particle);
        particle = new Particle();
        particle.origin = 1.533f;
        particle.alpha = 10.598f;
        particle.amplitude = 3.891f;
        particle.halfRange = 6.609f;
        particle.speed = 0.35f;
        particles.c(particle);
        particle = new Particle();
        particle.origin = 4.704f;
        particle.alpha = 9.364500f;
        particle.amplitude = 4.570f;
        particle.halfRange = 5.930f;
        particle.speed = 0.35f;
        particles.c(particle);
        // The floor sits at y -0.7124, lower than the candy floor's -0.25; x and c_4 follow the
        // camera.
        floorBounds = new j(
                cameraX,
                -0.7124f,
                viewportWidth,
                0
        );
        // The blocks use fixed numbers independent of the camera, so they keep their place
        // whatever the view width.
        blockA = new j(
                4.799f,
                4.099f,
                2.520f,
                0
        );
        blockB = new j(
                9.557f,
                2.864f,
                0.8196f,
                0
        );
        blockC = new j(
                8.147f,
                2.686f,
                1.8222f,
                0
        );
        blockD = new j(
                7.5114f,
                2.550f,
                1.0678f,
                0
        );
        blockE = new j(
                -0.447f,
                2.621f,
                2.448f,
                0
        );
        blockF = new j(
                -0.500f,
                2.3588f,
                1.2647f,
                0
        );
        ceilingBounds = new j(
                cameraX,
                17.80f,
                viewportWidth,
                0
        );
        // Must stay after parentController is set, since update casts it.
        update(0);
    }

    @Override
    public void update(float delta) {
        GameController controller = (GameController) parentController;
        // delta is ignored, so update(0) in init gives the frame for the current elapsedTime.
        float time = controller.elapsedTime;
        Particle.advanceAll(particles, time);

        // t is reused. It is 1.5 × time for wobbleA and fadeA, then reassigned to 0.5 × time for
        // pulseA and scaleA, so no line can move across the reassignment.
        float t = time * 1.5f;
        // At time 2, t is 3.0 for both wobbleA and fadeA.
        wobbleA = Oscillation.pulse(t, 1.5f, 3.0f);
        fadeA = Oscillation.sweep(t, 0.25f, 3.0f);
        t = time * .5f;
        // After the reassignment, time 2 gives t = 1.0, so pulseA is 5 × e_2.l(1.0) and scaleA is
        // sweep(1.0, 2.0, 5.0).
        pulseA = 5 * e_2.l(t);
        scaleA = Oscillation.sweep(t, 2.0f, 5.0f);
    }
}
