/*
 * Builds the candy planet's scenery once in init: a screen area, floor and ceiling from the
 * camera, two particle layers and a set of fixed ledges. init then calls update(0). Every later
 * update derives the ledge scales, swings and offsets from the parent GameController's elapsedTime
 * and advances both particle layers to that same time. Inner and outer ledges share phase terms,
 * and some fields are written in one statement, so they stay equal or in step.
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
 * Scenery shapes and animated values for the candy planet. init builds the fixed shapes once. update
 * recomputes every moving value from the controller's absolute time, so it keeps no state between
 * frames and repeated calls for the same time give the same result.
 */
public class CandyScene extends Controller {
    /**
     * All fields are transient and public; the shapes are set in init, and the float fields are
     * written only by update.
     */
    transient public j screenBounds;
    transient public a_2<Particle> particleLayerOne;
    transient public a_2<Particle> particleLayerTwo;
    transient public j floorBounds;
    transient public j centerLeftLedge;
    transient public float centerLeftLedgeScale;
    transient public j centerLeftLedgeInner;
    transient public float centerLeftLedgeInnerScale;
    transient public j centerLowLedge;
    transient public float centerLowLedgeScale;
    transient public j centerLowLedgeInner;
    transient public float centerLowLedgeInnerScale;
    transient public j centerRightLowLedge;
    transient public float centerRightLowLedgeScale;
    transient public j centerRightLedge;
    transient public float centerRightLedgeSwing;
    transient public j rightLongLedge;
    transient public j leftLowLedge;
    transient public float leftLowLedgeOffset;
    transient public j leftLowEdgeLedge;
    transient public float leftLowEdgeLedgeSwing;
    transient public j leftWallLowLedge;
    transient public j leftWallLedge;
    transient public float leftWallLedgeScale;
    transient public j leftWallLedgeInner;
    transient public float leftWallLedgeInnerScale;
    transient public j rightWallLedge;
    transient public float rightWallLedgeScale;
    transient public j rightWallLedgeInner;
    transient public float rightWallLedgeInnerScale;
    transient public j rightUpperLedge;
    transient public float rightUpperLedgeSwing;
    transient public j leftMiddleLedge;
    transient public float leftMiddleLedgeMotion;
    transient public j leftMiddleLongLedge;
    transient public j ceilingBounds;

    @Override
    public void init(Controller parent) {
        // parent must be a GameController or the cast throws ClassCastException. parentController
        // is stored before update(0) below, which casts it again.
        GameController controller = (GameController) parent;
        parentController = controller;
        // The camera's a and c_4 values are read once here; a later camera change leaves
        // screenBounds, floorBounds and ceilingBounds as they were until init runs again.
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
        // In layer one the first two entries have width + gap = 11.0 (5.497 + 5.503 and 5.193 +
        // 5.807); the third has 9.711.
        particleLayerOne = new a_2<>(true, 3);
        // Each entry is a new Particle; origin, alpha, amplitude, halfRange and speed are the only
        // fields layer one sets.
        Particle particle = new Particle();
        particle.origin = -0.187f;
        particle.alpha = 15.720f;
        particle.amplitude = 5.497f;
        particle.halfRange = 5.503f;
        particle.speed = 0.2f;
        particleLayerOne.c(particle);
        particle = new Particle();
        particle.origin = 4.348f;
        particle.alpha = 15.168f;
        particle.amplitude = 5.193f;
        particle.halfRange = 5.807f;
        particle.speed = 0.2f;
        particleLayerOne.c(particle);
        particle = new Particle();
        particle.origin = 0.922f;
        particle.alpha = 13.520f;
        particle.amplitude = 5.711f;
        particle.halfRange = 4.000f;
        particle.speed = 0.35f;
        particleLayerOne.c(particle);
        // Nine entries go into this layer: four with no halfRange or period set, four on the
        // period from entry 0, and one on the period from entry 2.
        particleLayerTwo = new a_2<Particle>(true, 9);
        // These first four set no halfRange, so it keeps whatever value a new Particle starts
        // with.
        particle = new Particle();
        particle.origin = 4.215f;
        particle.alpha = 10.477f;
        particle.amplitude = 3.400f;
        particle.speed = 0.4f;
        particleLayerTwo.c(particle);
        particle = new Particle();
        particle.origin = 6.238f;
        particle.alpha = 10.523f;
        particle.amplitude = 4.978f;
        particle.speed = 0.7f;
        particleLayerTwo.c(particle);
        particle = new Particle();
        particle.origin = 7.689f;
        particle.alpha = 8.581f;
        particle.amplitude = 4.022f;
        particle.speed = 0.5f;
        particleLayerTwo.c(particle);
        particle = new Particle();
        particle.origin = 5.000f;
        particle.alpha = 8.705999f;
        particle.amplitude = 4.111f;
        particle.speed = 0.8f;
        particleLayerTwo.c(particle);
        // the following particles share a period of twice a larger particle's width
        float y = particleLayerTwo.get(0).amplitude * 2;
        // y holds the shared period here, not a position. Entry 0's width of 3.400 doubled gives
        // 6.8, so this gap is 6.8 - 0.237 = 6.563. get(0) reads by insertion order, so reordering
        // the adds above changes every period below.
        particle = new Particle();
        particle.origin = 8.194f;
        particle.alpha = 12.086f;
        particle.amplitude = 0.237f;
        particle.speed = 0.4f;
        // period is set before halfRange, which reads it; swapping the two lines would derive
        // halfRange from period's initial value instead of y.
        particle.period = y;
        particle.halfRange = particle.period - particle.amplitude;
        particleLayerTwo.c(particle);
        particle = new Particle();
        particle.origin = 7.362f;
        particle.alpha = 11.857f;
        particle.amplitude = 0.747f;
        particle.speed = 0.4f;
        particle.period = y;
        // Gives 6.8 - 0.747 = 6.053 for this entry; the next two get 6.8 - 0.324 = 6.476 and 6.8 -
        // 1.324 = 5.476.
        particle.halfRange = particle.period - particle.amplitude;
        particleLayerTwo.c(particle);
        particle = new Particle();
        particle.origin = 4.760f;
        particle.alpha = 11.127f;
        particle.amplitude = 0.324f;
        particle.speed = 0.4f;
        particle.period = y;
        particle.halfRange = particle.period - particle.amplitude;
        particleLayerTwo.c(particle);
        particle = new Particle();
        particle.origin = 3.251f;
        particle.alpha = 11.268f;
        particle.amplitude = 1.324f;
        particle.speed = 0.4f;
        particle.period = y;
        particle.halfRange = particle.period - particle.amplitude;
        particleLayerTwo.c(particle);
        // The period switches to entry 2's width doubled: 4.022 * 2 = 8.044, giving a gap of 8.044
        // - 1.196 = 6.848. This must run after the first four adds.
        y = particleLayerTwo.get(2).amplitude * 2;
        particle = new Particle();
        particle.origin = -0.096f;
        particle.alpha = 8.913f;
        particle.amplitude = 1.196f;
        particle.speed = 0.5f;
        particle.period = y;
        particle.halfRange = particle.period - particle.amplitude;
        particleLayerTwo.c(particle);
        // Every ledge below is built with zero in the height slot; only position and width vary.
        centerLeftLedge = new j(
                2.576f,
                4.775f,
                1.841f,
                0
        );
        // Pairs with centerLeftLedge: its scale uses .05/.95, while the outer one uses .03/.97 on
        // the same 1 + time phase.
        centerLeftLedgeInner = new j(
                2.654f,
                4.837f,
                1.532f,
                0
        );
        centerLowLedge = new j(
                4.396f,
                2.659f,
                3.062f,
                0
        );
        centerLowLedgeInner = new j(
                4.615f,
                3.076f,
                1.005f,
                0
        );
        centerRightLowLedge = new j(
                5.536f,
                2.73f,
                1.599f,
                0
        );
        centerRightLedge = new j(
                5.99f,
                4.7404f,
                0.675f,
                0
        );
        // rightLongLedge, like leftWallLowLedge and leftMiddleLongLedge, has no companion float
        // field, and update never reads or changes it.
        rightLongLedge = new j(
                5.962f,
                4.6593f,
                4.538f,
                0
        );
        leftLowLedge = new j(
                0.269f,
                1.931f,
                1.438f,
                0
        );
        // update reads this ledge's c_4 of 1.653 to scale leftLowLedgeOffset, so changing that
        // value changes the offset too.
        leftLowEdgeLedge = new j(
                -0.184f,
                2.1219f,
                1.653f,
                0
        );
        leftWallLowLedge = new j(
                -0.500f,
                1.7046f,
                2.482f,
                0
        );
        leftWallLedge = new j(
                -0.500f,
                4.046f,
                2.616f,
                0
        );
        leftWallLedgeInner = new j(
                -0.500f,
                4.111f,
                2.551f,
                0
        );
        rightWallLedge = new j(
                7.702f,
                3.707f,
                2.798f,
                0
        );
        rightWallLedgeInner = new j(
                7.765f,
                3.984f,
                2.735f,
                0
        );
        // Its swing, rightUpperLedgeSwing, takes 5 × e_2.l(time) with no phase lead.
        rightUpperLedge = new j(
                6.568f,
                4.8170004f,
                0.779f,
                0
        );
        leftMiddleLedge = new j(
                1.7388f,
                3.0799f,
                1.8639f,
                0
        );
        leftMiddleLongLedge = new j(
                1.0760f,
                2.878f,
                3.617f,
                0
        );
        // Floor and ceiling take the camera's x and width rather than fixed numbers, so they span
        // the whole view at any width. With a width of 10 the screen height is 17.78, just under
        // the ceiling at 17.80.
        floorBounds = new j(
                cameraX,
                -0.25f,
                viewportWidth,
                0
        );
        // Only x and the c_4 slot come from the camera, and 17.80 is fixed; with a camera c_4
        // above about 10.01, 16 * c_4 / 9 exceeds it.
        ceilingBounds = new j(
                cameraX,
                17.80f,
                viewportWidth,
                0
        );
        // Fills every derived field before the first frame. This call must stay last, because
        // update reads parentController and leftLowEdgeLedge, which are null until set above.
        update(0);
    }

    @Override
    public void update(float delta) {
        // delta is never read; every value is a function of controller.time alone.
        GameController controller = (GameController) parentController;
        // Because only elapsedTime is used, init's update(0) yields the same values a normal frame
        // would at that time.
        float time = controller.elapsedTime;
        // Both layers receive the absolute time rather than delta, in the same call order each
        // frame.
        Particle.advanceAll(particleLayerOne, time);
        Particle.advanceAll(particleLayerTwo, time);
        // Each inner/outer pair shares a phase term, so the two move together. Only the last two
        // arguments differ, and in every call they sum to 1.
        centerLeftLedgeInnerScale = Oscillation.oscillate(1 + time, .05f, .95f);
        centerLeftLedgeScale = Oscillation.oscillate(1 + time, .03f, .97f);
        centerLowLedgeInnerScale = Oscillation.oscillate(.5f + time, .05f, .95f);
        // Same call as the line above, so centerRightLowLedgeScale always equals
        // centerLowLedgeInnerScale.
        centerRightLowLedgeScale = Oscillation.oscillate(.5f + time, .05f, .95f);
        centerLowLedgeScale = Oscillation.oscillate(.5f + time, .03f, .97f);

        // The wall ledges run 1.3 times faster than time: at time 2, t is 2.6 and the right pair
        // evaluates e_2.l at 4.6.
        float t = 1.3f * time;
        // The chained assignment keeps the outer and inner wall ledges equal. The right pair uses
        // the same .08/.92 figures on t + 2.0, so it runs out of phase with the left pair.
        leftWallLedgeScale = leftWallLedgeInnerScale = Oscillation.oscillate(t, .08f, .92f);
        rightWallLedgeScale = rightWallLedgeInnerScale = e_2.l(t + 2.0f) * .08f + .92f;

        // Both fields get the same value every frame, so these two ledges move in step.
        centerRightLedgeSwing = 5 * e_2.l(time);
        rightUpperLedgeSwing = 5 * e_2.l(time);
        // The 0.5 added to time gives this swing its own phase, and its factor is 7 rather than 5.
        leftLowEdgeLedgeSwing = 7 * e_2.l(.5f + time);

        // The only sweep call in this scene; it takes raw time, unlike the walls' scaled t.
        leftMiddleLedgeMotion = Oscillation.sweep(time, 1.25f, 6.0f);
        // Reads leftLowEdgeLedgeSwing set above, so moving this line earlier would use the
        // previous frame's value. The / 7 cancels that field's factor of 7: the offset is
        // e_2.l(.5f + time) * -0.04 * 1.653, about -0.066 times that call.
        leftLowLedgeOffset = leftLowEdgeLedgeSwing * -0.04f / 7 * leftLowEdgeLedge.c_4;
    }
}
