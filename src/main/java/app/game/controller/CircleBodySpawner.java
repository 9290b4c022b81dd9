/*
 * Spawns small circular dynamic Box2D bodies for StaticBody entities and removes each one 0.25 s
 * of game time after the time stored in its state.mass. Both the active limit and the pool
 * capacity are 30. createBody builds the body and fixture through the Box2D JNI calls and resets a
 * pooled Body wrapper by hand before registering it.
 */
package app.game.controller;

import app.model.PhysicsObject;
import app.model.StaticBody;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class CircleBodySpawner extends EntityPool {

    @Override
    public int getCapacity() {
        return 30;
    }

    @Override
    public boolean shouldRemove(PhysicsObject entity) {
        StaticBody b = (StaticBody) entity;
        GameController c = (GameController) parentController;
        // Strictly greater, so an entity survives at exactly 0.25 s.
        return c.gameTime - b.state.mass > 0.25f;
    }

    @Override
    public int getPoolCapacity() {
        return 30;
    }

    @Override
    public Body createBody(PhysicsObject entity) {
        StaticBody b = (StaticBody) entity;

        Shape cs = new CircleShape();
        // Radius 0.05.
        cs.jniSetRadius(cs.addr, 0.05f);

        GameController c = (GameController) parentController;
        PhysicsWorld ph = c.gameState;
        World world = ph.world;

        // Create a dynamic body at the origin and reset its pooled state
        long bodyAddress = world.jniCreateBody(world.addr, 2, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, true, true,
                true, true, false, 1.0f);
        // A reused wrapper can still hold fixtures and joints from its last life. The fixtures go
        // back to the world's freeFixtures and both lists are cleared, so the old fixtures are not
        // counted again.
        Body ebCircle = world.a.d();
        ebCircle.a = bodyAddress;
        ebCircle.f = null;
        Array fixtures = ebCircle.fixtures;
        for (int i = 0; i < fixtures.b; i++) {
            ((Pool) ebCircle.world.freeFixtures).a(fixtures.get(i));
        }
        fixtures.clear();
        ebCircle.joints.clear();
        world.d.h(ebCircle.a, ebCircle);

        // Attach the circle fixture
        long fixtureAddress = ebCircle.jniCreateFixture(ebCircle.a, cs.addr, 0.0f, 0.99f, 15.0f, false, (short) 128,
                (short) 15138, (short) 0);
        Fixture fixture = ebCircle.world.freeFixtures.d();
        fixture.body = ebCircle;
        fixture.addr = fixtureAddress;
        ebCircle.world.fixtures.h(fixtureAddress, fixture);
        ebCircle.fixtures.add(fixture);
        // Box2D copies the shape into the fixture, so the native shape can be freed once the
        // fixture exists.
        cs.jniDispose(cs.addr);
        return ebCircle;
    }

}
