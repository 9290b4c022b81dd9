// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.World: the simulation is a jbox2d 2.2.1.1 world.
// Where the code holds a long address, this stand-in hands out a number per jbox2d world, body, fixture,
// joint or shape (1, 2, 3, ...; none is given twice, 0 is none) and keeps the number -> object table here.
// The code fills the wrapper pools and maps itself, so they are public fields under the names it reads:
// a = spare Body wrappers, freeFixtures = spare Fixture wrappers, d = bodies by address, fixtures =
// fixtures by address, joints = joints by address; addr is the world's own number.
package com.badlogic.gdx.physics.box2d;

import c.b.a.p.l;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.LongMap;
import com.badlogic.gdx.utils.Pool;
import java.util.HashMap;
import java.util.Map;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.collision.AABB;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.joints.DistanceJointDef;
import org.jbox2d.dynamics.joints.FrictionJointDef;
import org.jbox2d.dynamics.joints.MouseJointDef;
import org.jbox2d.dynamics.joints.PrismaticJointDef;
import org.jbox2d.dynamics.joints.PulleyJointDef;
import org.jbox2d.dynamics.joints.RevoluteJointDef;
import org.jbox2d.dynamics.joints.RopeJointDef;
import org.jbox2d.dynamics.joints.WeldJointDef;
import org.jbox2d.dynamics.joints.WheelJointDef;

public final class World {
	private static final Map<Long, Object> objects = new HashMap<>();
	private static long lastNumber;

	/** Files a jbox2d object under a new number and returns the number. */
	static long number(Object object) {
		lastNumber++;
		objects.put(lastNumber, object);
		return lastNumber;
	}

	/** The jbox2d object filed under the number, or null. */
	static Object byNumber(long number) {
		return objects.get(number);
	}

	static void forget(long number) {
		objects.remove(number);
	}

	private static org.jbox2d.dynamics.World jworld(long number) {
		return (org.jbox2d.dynamics.World)byNumber(number);
	}

	private static org.jbox2d.dynamics.Body jbody(long number) {
		return (org.jbox2d.dynamics.Body)byNumber(number);
	}

	public final Pool<Body> a = new Pool<Body>(16, 512) {
		@Override
		protected Body newObject() {
			return new Body(World.this);
		}
	};
	public final Pool<Fixture> freeFixtures = new Pool<Fixture>(16, 512) {
		@Override
		protected Fixture newObject() {
			return new Fixture();
		}
	};
	public final long addr;
	public final LongMap<Body> d = new LongMap<>();
	public final LongMap<Fixture> fixtures = new LongMap<>();
	public final LongMap<Joint> joints = new LongMap<>();
	/** GameController assigns the listener directly; it is read on each contact. */
	public ContactListener contactListener;
	/** PlayfieldUpdater assigns itself here before each jniQueryAABB. */
	public QueryCallback h;

	/** Handed to the listener for every contact; it points at the jbox2d contact being reported. */
	private final Contact current = new Contact(this);

	public World(l gravity, boolean sleep) {
		org.jbox2d.dynamics.World world = new org.jbox2d.dynamics.World(new Vec2(gravity.a, gravity.b));
		world.setAllowSleep(sleep);
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact touch) {
				if (contactListener == null) return;
				current.contact = touch;
				contactListener.beginContact(current);
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact touch) {
				if (contactListener == null) return;
				current.contact = touch;
				contactListener.endContact(current);
			}

			// This stub leaves these two jbox2d callbacks empty, so the listener's preSolve and
			// postSolve are never called; libGDX's World passes both on to the ContactListener.
			public void preSolve(org.jbox2d.dynamics.contacts.Contact touch, Manifold manifold) {
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact touch, ContactImpulse impulse) {
			}
		});
		addr = number(world);
	}

	/** The wrapper the code recorded for a jbox2d fixture (its number is the fixture's user data). */
	Fixture wrapperOf(org.jbox2d.dynamics.Fixture fixture) {
		return fixtures.get((Long)fixture.getUserData());
	}

	/** PhysicsWorld's bodies: type, fixed rotation and active come from the def, the rest starts at rest. */
	public Body createBody(BodyDef def) {
		// libGDX's World hands every BodyDef field to jniCreateBody, but here a def's position,
		// angle, velocities, damping, sleep, bullet and gravity scale settings have no effect.
		long number = jniCreateBody(addr, def.type.ordinal(), 0, 0, 0, 0, 0, 0, 0, 0, true, true, def.d, false, def.e, 1);
		Body body = a.obtain();
		body.a = number;
		body.f = null;
		d.put(number, body);
		return body;
	}

	/** type: 0 static, 1 kinematic, 2 dynamic (CircleBodySpawner passes 2). */
	public long jniCreateBody(long worldAddr, int type, float x, float y, float angle, float vx, float vy, float spin,
		float linearDamping, float angularDamping, boolean canSleep, boolean awake, boolean fixedRotation, boolean bullet,
		boolean active, float gravityScale) {
		org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();
		def.type = type == 2 ? BodyType.DYNAMIC : type == 1 ? BodyType.KINEMATIC : BodyType.STATIC;
		def.position.set(x, y);
		def.angle = angle;
		def.linearVelocity.set(vx, vy);
		def.angularVelocity = spin;
		def.linearDamping = linearDamping;
		def.angularDamping = angularDamping;
		def.allowSleep = canSleep;
		def.awake = awake;
		def.fixedRotation = fixedRotation;
		def.bullet = bullet;
		def.active = active;
		def.gravityScale = gravityScale;
		return number(jworld(worldAddr).createBody(def));
	}

	/**
	 * EntityPool takes an entity's body out of the world here. Its joints are taken down as
	 * PhysicsWorld.destroyBodyJoints does; then jbox2d drops the body with its fixtures (touching pairs
	 * get endContact while their wrappers are still recorded); then the numbers and records go and the
	 * wrappers return to the pools.
	 */
	public void destroyBody(Body body) {
		while (body.joints.b > 0) {
			Joint joint = body.joints.get(0).joint;
			joints.remove(joint.addr);
			joint.c.other.joints.v(joint.b, true);
			joint.b.other.joints.v(joint.c, true);
			jniDestroyJoint(addr, joint.addr);
		}
		jworld(addr).destroyBody(jbody(body.a));
		for (int i = 0; i < body.fixtures.b; i++) {
			Fixture fixture = body.fixtures.get(i);
			fixtures.remove(fixture.addr);
			forget(fixture.addr);
			freeFixtures.free(fixture);
		}
		body.fixtures.clear();
		d.remove(body.a);
		forget(body.a);
		body.f = null;
		a.free(body);
	}

	/** Turning a body off ends its contacts (the listener hears endContact). */
	public void jniDeactivateBody(long worldAddr, long bodyAddr) {
		jbody(bodyAddr).setActive(false);
	}

	/** DropMode's list of all bodies, switched-off ones too. */
	public void getBodies(Array<Body> out) {
		out.clear();
		for (Body body : d.values())
			out.add(body);
	}

	public void jniStep(long worldAddr, float delta, int velocityIterations, int positionIterations) {
		jworld(worldAddr).step(delta, velocityIterations, positionIterations);
	}

	private final org.jbox2d.callbacks.QueryCallback query = new org.jbox2d.callbacks.QueryCallback() {
		public boolean reportFixture(org.jbox2d.dynamics.Fixture fixture) {
			return h != null && h.reportFixture(wrapperOf(fixture));
		}
	};

	/** Every fixture whose bounds touch the box goes to h, until h answers false. */
	public void jniQueryAABB(long worldAddr, float left, float bottom, float right, float top) {
		jworld(worldAddr).queryAABB(query, new AABB(new Vec2(left, bottom), new Vec2(right, top)));
	}

	private long joint(long worldAddr, org.jbox2d.dynamics.joints.JointDef def, long bodyA, long bodyB, boolean collide) {
		def.bodyA = jbody(bodyA);
		def.bodyB = jbody(bodyB);
		def.collideConnected = collide;
		return number(jworld(worldAddr).createJoint(def));
	}

	// PhysicsWorld.createJoint builds only revolute joints; it names a creator for each type in branches
	// it never takes. Each creator fills the jbox2d def with the values in the order the caller passes them.

	public long jniCreateRevoluteJoint(long worldAddr, long bodyA, long bodyB, boolean collide, float anchorAx, float anchorAy,
		float anchorBx, float anchorBy, float angle, boolean limit, float lowest, float highest, boolean motor, float speed,
		float torque) {
		RevoluteJointDef def = new RevoluteJointDef();
		def.localAnchorA.set(anchorAx, anchorAy);
		def.localAnchorB.set(anchorBx, anchorBy);
		def.referenceAngle = angle;
		def.enableLimit = limit;
		def.lowerAngle = lowest;
		def.upperAngle = highest;
		def.enableMotor = motor;
		def.motorSpeed = speed;
		def.maxMotorTorque = torque;
		return joint(worldAddr, def, bodyA, bodyB, collide);
	}

	public long jniCreateDistanceJoint(long worldAddr, long bodyA, long bodyB, boolean collide, float anchorAx, float anchorAy,
		float anchorBx, float anchorBy, float length, float hertz, float damping) {
		DistanceJointDef def = new DistanceJointDef();
		def.localAnchorA.set(anchorAx, anchorAy);
		def.localAnchorB.set(anchorBx, anchorBy);
		def.length = length;
		def.frequencyHz = hertz;
		def.dampingRatio = damping;
		return joint(worldAddr, def, bodyA, bodyB, collide);
	}

	public long jniCreateFrictionJoint(long worldAddr, long bodyA, long bodyB, boolean collide, float anchorAx, float anchorAy,
		float anchorBx, float anchorBy, float force, float torque) {
		FrictionJointDef def = new FrictionJointDef();
		def.localAnchorA.set(anchorAx, anchorAy);
		def.localAnchorB.set(anchorBx, anchorBy);
		def.maxForce = force;
		def.maxTorque = torque;
		return joint(worldAddr, def, bodyA, bodyB, collide);
	}

	/** jbox2d 2.2.1.1 has no motor joint to hand this to. */
	public long jniCreateMotorJoint(long worldAddr, long bodyA, long bodyB, boolean collide, float offsetX, float offsetY,
		float angle, float force, float torque, float correction) {
		// Every motor joint request throws here, while libGDX's World builds one.
		throw new UnsupportedOperationException("no motor joint in this Box2D stand-in (jbox2d 2.2.1.1 lacks one)");
	}

	public long jniCreateMouseJoint(long worldAddr, long bodyA, long bodyB, boolean collide, float targetX, float targetY,
		float force, float hertz, float damping) {
		MouseJointDef def = new MouseJointDef();
		def.target.set(targetX, targetY);
		def.maxForce = force;
		def.frequencyHz = hertz;
		def.dampingRatio = damping;
		return joint(worldAddr, def, bodyA, bodyB, collide);
	}

	public long jniCreatePrismaticJoint(long worldAddr, long bodyA, long bodyB, boolean collide, float anchorAx, float anchorAy,
		float anchorBx, float anchorBy, float axisX, float axisY, float angle, boolean limit, float lowest, float highest,
		boolean motor, float force, float speed) {
		PrismaticJointDef def = new PrismaticJointDef();
		def.localAnchorA.set(anchorAx, anchorAy);
		def.localAnchorB.set(anchorBx, anchorBy);
		def.localAxisA.set(axisX, axisY);
		def.referenceAngle = angle;
		def.enableLimit = limit;
		def.lowerTranslation = lowest;
		def.upperTranslation = highest;
		def.enableMotor = motor;
		def.maxMotorForce = force;
		def.motorSpeed = speed;
		return joint(worldAddr, def, bodyA, bodyB, collide);
	}

	public long jniCreatePulleyJoint(long worldAddr, long bodyA, long bodyB, boolean collide, float groundAx, float groundAy,
		float groundBx, float groundBy, float anchorAx, float anchorAy, float anchorBx, float anchorBy, float lengthA,
		float lengthB, float ratio) {
		PulleyJointDef def = new PulleyJointDef();
		def.groundAnchorA.set(groundAx, groundAy);
		def.groundAnchorB.set(groundBx, groundBy);
		def.localAnchorA.set(anchorAx, anchorAy);
		def.localAnchorB.set(anchorBx, anchorBy);
		def.lengthA = lengthA;
		def.lengthB = lengthB;
		def.ratio = ratio;
		return joint(worldAddr, def, bodyA, bodyB, collide);
	}

	public long jniCreateRopeJoint(long worldAddr, long bodyA, long bodyB, boolean collide, float anchorAx, float anchorAy,
		float anchorBx, float anchorBy, float length) {
		RopeJointDef def = new RopeJointDef();
		def.localAnchorA.set(anchorAx, anchorAy);
		def.localAnchorB.set(anchorBx, anchorBy);
		def.maxLength = length;
		return joint(worldAddr, def, bodyA, bodyB, collide);
	}

	public long jniCreateWeldJoint(long worldAddr, long bodyA, long bodyB, boolean collide, float anchorAx, float anchorAy,
		float anchorBx, float anchorBy, float angle, float hertz, float damping) {
		WeldJointDef def = new WeldJointDef();
		def.localAnchorA.set(anchorAx, anchorAy);
		def.localAnchorB.set(anchorBx, anchorBy);
		def.referenceAngle = angle;
		def.frequencyHz = hertz;
		def.dampingRatio = damping;
		return joint(worldAddr, def, bodyA, bodyB, collide);
	}

	public long jniCreateWheelJoint(long worldAddr, long bodyA, long bodyB, boolean collide, float anchorAx, float anchorAy,
		float anchorBx, float anchorBy, float axisX, float axisY, boolean motor, float torque, float speed, float hertz,
		float damping) {
		WheelJointDef def = new WheelJointDef();
		def.localAnchorA.set(anchorAx, anchorAy);
		def.localAnchorB.set(anchorBx, anchorBy);
		def.localAxisA.set(axisX, axisY);
		def.enableMotor = motor;
		def.maxMotorTorque = torque;
		def.motorSpeed = speed;
		def.frequencyHz = hertz;
		def.dampingRatio = damping;
		return joint(worldAddr, def, bodyA, bodyB, collide);
	}

	public void jniDestroyJoint(long worldAddr, long jointAddr) {
		jworld(worldAddr).destroyJoint((org.jbox2d.dynamics.joints.Joint)byNumber(jointAddr));
		forget(jointAddr);
	}
}
