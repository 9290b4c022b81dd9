/*
 * Lays out a fixed set of ledges and full-width bands in world units and keeps some of them
 * moving. init casts the parent to GameController and copies the camera's a and c_4 into cameraX
 * and viewportWidth. It then builds every shape once, adds two Particle platforms and calls update
 * with zero. update reads the controller's elapsedTime, passes it to Particle.advanceAll for the
 * platforms, and derives all five swing fields from one shared value, so init must run before
 * update.
 */
package app.game.zones;

import c.b.a.p.e_2;
import c.b.a.p.j;
import c.b.a.t.a_2;
import app.model.Particle;
import app.game.controller.GameController;
import app.controller.Controller;

/**
 * Scenery shapes for the moon planet. Its moving parts are two full-width platforms and five swings
 * driven by one shared value.
 */
public class SpaceScene extends Controller {
    transient public j screenBounds;
    transient public j upperLeftLedge;
    transient public j upperRightLedge;
    /**
     * The five float fields ending in Swing are written only in update.
     */
    transient public float upperRightLedgeSwing;
    transient public j upperDivider;
    transient public j middleDivider;
    transient public float middleDividerSwing;
    transient public j topRightLedge;
    transient public float topRightLedgeSwing;
    transient public j middleLeftLedge;
    transient public float middleLeftLedgeSwing;
    transient public j middleRightLedge;
    transient public float middleRightLedgeSwing;
    transient public j lowerCenterLedge;
    transient public j lowerRightLedge;
    transient public j lowerLeftLedge;
    /**
     * Holds exactly the two particles added in init; update passes this list to advanceAll.
     */
    transient public a_2<Particle> platforms;
    transient public j floorBounds;
    transient public j ceilingBounds;

    @Override
    public void init(Controller parent) {
        // A parent that is not a GameController fails this cast with a ClassCastException.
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
        // Ledges placed by plain constants do not move with cameraX; only screenBounds, the two
        // dividers, the floor, the ceiling and the platforms take their x from the camera.
        upperLeftLedge = new j(
                .113f,
                14.425f,
                4.434f,
                0
        );
        upperRightLedge = new j(
                5.471f,
                14.015f,
                4.859f,
                0
        );
        // Both dividers span the camera's full width from its x, like the floor and ceiling.
        upperDivider = new j(
                cameraX,
                13.602f,
                viewportWidth,
                0
        );
        middleDivider = new j(
                cameraX,
                7.578f,
                viewportWidth,
                0
        );
        topRightLedge = new j(
                7.251f,
                16.494f,
                2.188f,
                0
        );
        // middleLeftLedge, like lowerLeftLedge, starts at x -0.5, left of 0, and every ledge
        // passes 0 as its last value.
        middleLeftLedge = new j(
                -0.500f,
                8.609f,
                10.066f,
                0
        );
        middleRightLedge = new j(
                6.839f,
                7.196f,
                3.660f,
                0
        );
        lowerLeftLedge = new j(
                -0.500f,
                4.324f,
                3.630f,
                0
        );
        lowerCenterLedge = new j(
                2.360f,
                4.367f,
                6.0135f,
                0
        );
        lowerRightLedge = new j(
                8.336f,
                4.367f,
                2.1638f,
                0
        );
        // Both platforms cover the whole viewport width from cameraX and differ only in y and
        // speed (1.0 and 1.5).
        platforms = new a_2<Particle>(true, 2);
        // Each platform sets origin, alpha, amplitude and speed but never phase or halfRange, so
        // those keep the values a new Particle starts with.
        Particle platform = new Particle();
        platform.origin = cameraX;
        platform.alpha = 5.276f;
        platform.amplitude = viewportWidth;
        platform.speed = 1.0f;
        platforms.c(platform);
        platform = new Particle();
        platform.origin = cameraX;
        platform.alpha = 4.688f;
        platform.amplitude = viewportWidth;
        platform.speed = 1.5f;
        platforms.c(platform);
        // floorBounds and ceilingBounds bracket the scene vertically at -0.065 and 16.8, and both
        // take the camera's x and width.
        floorBounds = new j(
                cameraX,
                -0.065f,
                viewportWidth,
                0
        );
        ceilingBounds = new j(
                cameraX,
                16.8f,
                viewportWidth,
                0
        );
        // Must follow the assignments to parentController and platforms, both of which update
        // reads.
        update(0);
    }

    @Override
    public void update(float delta) {
        GameController controller = (GameController) parentController;
        float time = controller.elapsedTime;
        // The platforms are advanced from the controller's elapsedTime rather than from delta.
        Particle.advanceAll(platforms, time);
        // One slow value (time × 0.075) drives every swing, so all five stay in phase at fixed
        // ratios. For example, middleLeftLedgeSwing is 2.75 / 1.75 ≈ 1.57 times
        // topRightLedgeSwing.
        float t = e_2.l(time * .075f);
        // With t of 1 the swings are 1.75, 2.75, 2.25, 0.2 and 0.4; with t of 0 they are all 0.
        topRightLedgeSwing = 1.75f * t;
        middleLeftLedgeSwing = 2.75f * t;
        middleRightLedgeSwing = 2.25f * t;
        upperRightLedgeSwing = .2f * t;
        middleDividerSwing = .4f * t;
    }
}
