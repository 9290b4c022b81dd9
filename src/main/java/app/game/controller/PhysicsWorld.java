/*
 * Owns the Box2D World, with a static wall at x 0 and one at x 10, and builds bodies and revolute
 * joints in it for the game controllers. The body helpers fill a shape and hand it to createBody,
 * which reuses one shared BodyDef and FixtureDef and then disposes the shape. createJoint fills a
 * shared RevoluteJointDef and creates the native joint. It then links the Java Joint into
 * world.joints and into both bodies' joints lists. destroyBodyJoints undoes that same linking
 * before destroying the native joint. update advances the world by the given delta.
 */
package app.game.controller;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef.JointType;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.FrictionJoint;
import com.badlogic.gdx.physics.box2d.joints.FrictionJointDef;
import com.badlogic.gdx.physics.box2d.joints.GearJoint;
import com.badlogic.gdx.physics.box2d.joints.GearJointDef;
import com.badlogic.gdx.physics.box2d.joints.MotorJoint;
import com.badlogic.gdx.physics.box2d.joints.MotorJointDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.PulleyJoint;
import com.badlogic.gdx.physics.box2d.joints.PulleyJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import app.controller.Controller;
import app.model.Physics;

public class PhysicsWorld extends Controller<GameController> {
    public final transient World world;
    /**
     * Created ordered with an initial capacity of 30.
     */
    public final transient Array<Body> bodies;
    /**
     * These three defs are shared scratch objects: every call overwrites the fields it sets, and
     * any field it does not set keeps the value from an earlier call.
     */
    public final transient BodyDef bodyDef;
    public final transient FixtureDef fixtureDef;
    public final transient RevoluteJointDef jointDef;

    public PhysicsWorld() {
        // The second argument lets Box2D put resting bodies to sleep.
        world = new World(Physics.gravity, true);

        // Two static vertical walls at x = 0 and x = 10
        {
            EdgeShape groundShape = new EdgeShape();
            // One edge shape serves both walls: first the segment from (0, -50) to (0, 100), then
            // reset for x = 10.
            groundShape.jniSet(groundShape.addr, 0.0f, -50.0f, 0.0f, 100.0f);
            final BodyDef bodyDef = new BodyDef();
            {
                bodyDef.type = BodyDef.BodyType.StaticBody;
                Body body = world.createBody(bodyDef);
                // Wall fixture values in native argument order: friction 0, restitution 0.2,
                // density 1, not a sensor, category 1, mask -1 so every category collides, group
                // 0.
                long fixtureAddress = body.jniCreateFixture(body.a, groundShape.addr, 0.0f, 0.2f, 1.0f, false, (short) 1, (short) -1, (short) 0);
                // The native fixture is wrapped in a Java Fixture bound to this body and its
                // address, then handed to body.world.fixtures and body.fixtures, as createFixture
                // would do.
                Fixture fixture = body.world.freeFixtures.d();
                fixture.body = body;
                fixture.addr = fixtureAddress;
                body.world.fixtures.h(fixtureAddress, fixture);
                body.fixtures.c(fixture);
            }
            // The second wall reuses the static BodyDef; only the edge's end points change.
            groundShape.jniSet(groundShape.addr, 10.0f, -50.0f, 10.0f, 100.0f);
            {
                Body body = world.createBody(bodyDef);
                long fixtureAddress = body.jniCreateFixture(body.a, groundShape.addr, 0.0f, 0.2f, 1.0f, false, (short) 1, (short) -1, (short) 0);
                Fixture fixture = body.world.freeFixtures.d();
                fixture.body = body;
                fixture.addr = fixtureAddress;
                body.world.fixtures.h(fixtureAddress, fixture);
                body.fixtures.c(fixture);
            }
            // Box2D copies the shape into each fixture, so the edge can be freed once both walls
            // exist.
            groundShape.jniDispose(groundShape.addr);
        }

        bodies = new Array<>(true, 30);
        bodyDef = new BodyDef();
        fixtureDef = new FixtureDef();
        jointDef = new RevoluteJointDef();
    }

    /**
     * radius goes to the native circle; for BodySpawner's joints it is 0.625.
     */
    public Body createCircleBody(BodyDef.BodyType type, boolean fixedRotation, float density, float friction, float restitution, short categoryBits, short maskBits, float radius) {
        final Shape shape = new CircleShape();
        shape.jniSetRadius(shape.addr, radius);
        return createBody(type, fixedRotation, density, friction, restitution, categoryBits, maskBits, shape);
    }

    /** The same as createCircleBody. */
    public Body createCircle(BodyDef.BodyType type, boolean fixedRotation, float density, float friction, float restitution, short categoryBits, short maskBits, float radius) {
        return createCircleBody(type, fixedRotation, density, friction, restitution, categoryBits, maskBits, radius);
    }

    public Body createBoxBody(BodyDef.BodyType type, boolean fixedRotation, float density, float friction, float restitution, short categoryBits, short maskBits, float halfWidth, float halfHeight) {
        final PolygonShape shape = new PolygonShape();
        shape.jniSetAsBox(shape.addr, halfWidth, halfHeight);
        return createBody(type, fixedRotation, density, friction, restitution, categoryBits, maskBits, shape);
    }

    /**
     * Callers must not use shapeDef after this returns, because it is disposed once the fixture
     * holds a copy.
     */
    public Body createBody(BodyDef.BodyType type, boolean fixedRotation, float density, float friction, float restitution, short categoryBits, short maskBits, Shape shapeDef) {
        final BodyDef bodyDef = this.bodyDef;
        {
            bodyDef.type = type;
            bodyDef.d = fixedRotation;
            bodyDef.e = false;
        }

        // The body is created from the shared bodyDef just filled, so the type and flags set above
        // apply to this body only through this call.
        final Body body = world.createBody(bodyDef);

        final FixtureDef fixtureDef = this.fixtureDef;
        {
            fixtureDef.d = density;
            fixtureDef.b = friction;
            fixtureDef.c = restitution;
            {
                Filter filter = fixtureDef.filter;
                {
                    // categoryBits and maskBits are copied into the shared filter on each call, so
                    // no earlier caller's filter leaks into this fixture.
                    filter.a = categoryBits;
                    filter.b = maskBits;
                }
            }

            fixtureDef.shape = shapeDef;

            // The fixture is built from the shared fixtureDef, so density, friction, restitution,
            // filter and shape all come from this call.
            body.createFixture(fixtureDef);
        }

        shapeDef.jniDispose(shapeDef.addr);

        return body;
    }

    public Body createPolygonBody(BodyDef.BodyType type, boolean fixedRotation, float density, float friction, float restitution, short categoryBits, short maskBits, float[] vertices, int count) {
        final PolygonShape shape = new PolygonShape();
        // count is passed as the float length of vertices from index 0, two floats per vertex, so
        // a triangle takes count 6.
        shape.jniSet(shape.addr, vertices, 0, count);
        return createBody(type, fixedRotation, density, friction, restitution, categoryBits, maskBits, shape);
    }

    /** The same as createPolygonBody. */
    public Body createPolygon(BodyDef.BodyType type, boolean fixedRotation, float density, float friction, float restitution, short categoryBits, short maskBits, float[] vertices, int count) {
        return createPolygonBody(type, fixedRotation, density, friction, restitution, categoryBits, maskBits, vertices, count);
    }

    /** The same as destroyBodyJoints: the body keeps flying free of whatever held it. */
    public void detachBody(Body body) {
        destroyBodyJoints(body);
    }

    public void destroyBodyJoints(Body body) {
        // A null body is ignored, so callers can pass a body that was never created.
        if (body == null)
            return;
        final Array<JointEdge> list = body.joints;
        // Walks body.joints from the end down to 0, so entries at lower indices are still reached
        // after the list changes inside the loop.
        for (int i = list.b - 1; i >= 0; i--) {
            Joint jointEdge = list.get(i).joint;
            if (jointEdge != null) {
                World world = this.world;
                {
                    world.joints.i(jointEdge.addr);
                    // createJoint set b.other to the body whose list holds c, and c.other to the
                    // body whose list holds b, so each edge is handed to the list it was added to.
                    jointEdge.b.other.joints.v(jointEdge.c, true);
                    jointEdge.c.other.joints.v(jointEdge.b, true);
                    // The native joint is destroyed only after the Java side has dropped its
                    // references to it.
                    world.jniDestroyJoint(world.addr, jointEdge.addr);
                }
            }
        }
    }

    /**
     * With either body null nothing is created and nothing is linked.
     */
    public void createJoint(Body bodyA, float anchorAx, float anchorAy, Body bodyB, float anchorBx, float anchorBy) {
        if (bodyA == null || bodyB == null)
            return;
        // The shared def always gets type RevoluteJoint here, with def.b as body A, def.c_4 as
        // body B, and the two anchor pairs in e and f.
        RevoluteJointDef def = this.jointDef;
        {
            def.b = bodyA;
            def.c_4 = bodyB;
            def.type = JointType.RevoluteJoint;
            def.e.a = anchorAx;
            def.e.b = anchorAy;
            def.f.a = anchorBx;
            def.f.b = anchorBy;
        }

        final World world = this.world;
        final long address;
        {
            long worldAddress = world.addr;
            final JointType type = def.type;
            if (type == JointType.DistanceJoint) {
                DistanceJointDef distanceDef = (DistanceJointDef) (Object) def;
                address = world.jniCreateDistanceJoint(worldAddress, distanceDef.b.a, distanceDef.c_4.a, distanceDef.collideConnected, distanceDef.e.a, distanceDef.e.b, distanceDef.f.a, distanceDef.f.b, 1.0f, 0.0f, 0.0f);
            } else if (type == JointType.FrictionJoint) {
                FrictionJointDef frictionDef = (FrictionJointDef) (Object) def;
                address = world.jniCreateFrictionJoint(worldAddress, frictionDef.b.a, frictionDef.c_4.a, frictionDef.collideConnected, frictionDef.e.a, frictionDef.e.b, frictionDef.f.a, frictionDef.f.b, 0.0f, 0.0f);
            } else if (type == JointType.GearJoint) {
                GearJointDef gearDef = (GearJointDef) (Object) def;
                long bodyAAddress = gearDef.b.a;
                long bodyBAddress = gearDef.c_4.a;
                throw null;
            } else if (type == JointType.MotorJoint) {
                MotorJointDef motorDef = (MotorJointDef) (Object) def;
                address = world.jniCreateMotorJoint(worldAddress, motorDef.b.a, motorDef.c_4.a, motorDef.collideConnected, motorDef.e.a, motorDef.e.b, 0.0f, 1.0f, 1.0f, 0.3f);
            } else if (type == JointType.MouseJoint) {
                MouseJointDef mouseDef = (MouseJointDef) (Object) def;
                address = world.jniCreateMouseJoint(worldAddress, mouseDef.b.a, mouseDef.c_4.a, mouseDef.collideConnected, mouseDef.e.a, mouseDef.e.b, 0.0f, 5.0f, 0.7f);
            } else if (type == JointType.PrismaticJoint) {
                PrismaticJointDef prismaticDef = (PrismaticJointDef) (Object) def;
                address = world.jniCreatePrismaticJoint(worldAddress, prismaticDef.b.a, prismaticDef.c_4.a, prismaticDef.collideConnected, prismaticDef.e.a, prismaticDef.e.b, prismaticDef.f.a, prismaticDef.f.b, prismaticDef.g.a, prismaticDef.g.b, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f);
            } else if (type == JointType.PulleyJoint) {
                PulleyJointDef pullerDef = (PulleyJointDef) (Object) def;
                address = world.jniCreatePulleyJoint(worldAddress, pullerDef.b.a, pullerDef.c_4.a, pullerDef.collideConnected, pullerDef.e.a, pullerDef.e.b, pullerDef.f.a, pullerDef.f.b, pullerDef.g.a, pullerDef.g.b, pullerDef.h.a, pullerDef.h.b, 0.0f, 0.0f, 1.0f);
            } else if (type == JointType.RevoluteJoint) {
                // The native revolute joint gets both body addresses and the two local anchors,
                // with reference angle 0 and both limit and motor turned off.
                address = world.jniCreateRevoluteJoint(worldAddress, def.b.a, def.c_4.a, def.collideConnected, def.e.a, def.e.b, def.f.a, def.f.b, 0.0f, false, 0.0f, 0.0f, false, 0.0f, 0.0f);
            } else if (type == JointType.RopeJoint) {
                RopeJointDef ropeDef = (RopeJointDef) (Object) def;
                address = world.jniCreateRopeJoint(worldAddress, ropeDef.b.a, ropeDef.c_4.a, ropeDef.collideConnected, ropeDef.e.a, ropeDef.e.b, ropeDef.f.a, ropeDef.f.b, 0.0f);
            } else if (type == JointType.WeldJoint) {
                WeldJointDef weldDef = (WeldJointDef) (Object) def;
                address = world.jniCreateWeldJoint(worldAddress, weldDef.b.a, weldDef.c_4.a, weldDef.collideConnected, weldDef.e.a, weldDef.e.b, weldDef.f.a, weldDef.f.b, 0.0f, 0.0f, 0.0f);
            } else if (type == JointType.WheelJoint) {
                WheelJointDef wheelDef = (WheelJointDef) (Object) def;
                address = world.jniCreateWheelJoint(worldAddress, wheelDef.b.a, wheelDef.c_4.a, wheelDef.collideConnected, wheelDef.e.a, wheelDef.e.b, wheelDef.f.a, wheelDef.f.b, wheelDef.g.a, wheelDef.g.b, false, 0.0f, 0.0f, 2.0f, 0.7f);
            } else {
                address = 0;
            }
        }

        // A Java wrapper is built for the type that was created natively and bound to the same
        // address.
        Joint jointEdge = null;
        if (def.type == JointType.DistanceJoint) {
            jointEdge = new DistanceJoint(world, address);
        }
        if (def.type == JointType.FrictionJoint) {
            jointEdge = new FrictionJoint(world, address);
        }
        if (def.type == JointType.GearJoint) {
            GearJointDef gearDef = (GearJointDef) (Object) def;
            jointEdge = new GearJoint(world, address, null, null);
        }
        if (def.type == JointType.MotorJoint) {
            jointEdge = new MotorJoint(world, address);
        }
        if (def.type == JointType.MouseJoint) {
            jointEdge = new MouseJoint(world, address);
        }
        if (def.type == JointType.PrismaticJoint) {
            jointEdge = new PrismaticJoint(world, address);
        }
        if (def.type == JointType.PulleyJoint) {
            jointEdge = new PulleyJoint(world, address);
        }
        if (def.type == JointType.RevoluteJoint) {
            jointEdge = new RevoluteJoint(world, address);
        }
        if (def.type == JointType.RopeJoint) {
            jointEdge = new RopeJoint(world, address);
        }
        if (def.type == JointType.WeldJoint) {
            jointEdge = new WeldJoint(world, address);
        }
        if (def.type == JointType.WheelJoint) {
            jointEdge = new WheelJoint(world, address);
        }

        if (jointEdge == null)
            throw new GdxRuntimeException("Unknown joint type: " + def.type);

        world.joints.h(jointEdge.addr, jointEdge);

        // Each edge names the other body as other: the edge for body A points at body B and goes
        // into A's list, and the reverse for B, which destroyBodyJoints relies on.
        final JointEdge jointEdgeA = new JointEdge(def.c_4, jointEdge);
        final JointEdge jointEdgeB = new JointEdge(def.b, jointEdge);
        jointEdge.b = jointEdgeA;
        jointEdge.c = jointEdgeB;
        def.b.joints.c(jointEdgeA);
        def.c_4.joints.c(jointEdgeB);
    }

    @Override
    public void update(float delta) {
        // One step of delta seconds with 8 velocity and 3 position iterations.
        world.jniStep(world.addr, delta, 8, 3);
    }
}
