// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.World, running the simulation in jbox2d
// 2.2.1.1. libGDX's long addresses become ids in a registry (id -> jbox2d world, body, fixture,
// joint or shape); ids start at 1 and are never reused, 0 means none. jbox2d bodies, fixtures and
// joints carry their id as user data. The code fills the Java-side pools and maps itself, so they
// are public fields under the names it uses, one spelling each: a = freeBodies, freeFixtures, d = bodies
// by address, fixtures = fixtures by address, joints; the world's address is addr. No native library.
package com.badlogic.gdx.physics.box2d;

import c.b.a.r.a.ContactListener;
import c.b.a.r.a.g;
import c.b.a.p.l;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.LongMap;
import com.badlogic.gdx.utils.Pool;
import java.util.HashMap;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.QueryCallback;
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
	private static final HashMap<Long, Object> registry = new HashMap<Long, Object>();
	private static long lastId;

	/** Gives a jbox2d object the next id; bodies, fixtures and joints also keep it as user data. */
	static long register (Object object) {
		long id = ++lastId;
		registry.put(id, object);
		if (object instanceof org.jbox2d.dynamics.Body) ((org.jbox2d.dynamics.Body)object).setUserData(id);
		if (object instanceof org.jbox2d.dynamics.Fixture) ((org.jbox2d.dynamics.Fixture)object).setUserData(id);
		if (object instanceof org.jbox2d.dynamics.joints.Joint) ((org.jbox2d.dynamics.joints.Joint)object).setUserData(id);
		return id;
	}

	static Object lookup (long id) {
		return registry.get(id);
	}

	static void release (long id) {
		registry.remove(id);
	}

	public final Pool<Body> a = new Pool<Body>(100, 200) {
		@Override
		protected Body newObject () {
			return new Body(World.this, 0);
		}
	};
	public final Pool<Fixture> freeFixtures = new Pool<Fixture>(100, 200) {
		@Override
		protected Fixture newObject () {
			return new Fixture(null, 0);
		}
	};
	public final long addr;
	public final LongMap<Body> d = new LongMap<Body>();
	public final LongMap<Fixture> fixtures = new LongMap<Fixture>();
	public final LongMap<Joint> joints = new LongMap<Joint>();
	/** Read at each call, since the code assigns it directly. */
	public ContactListener contactListener;
	/** The query callback for jniQueryAABB, assigned directly by the code. */
	public g h;

	private final Contact contact = new Contact(this);

	public World (l gravity, boolean doSleep) {
		org.jbox2d.dynamics.World world = new org.jbox2d.dynamics.World(new Vec2(gravity.a, gravity.b));
		world.setAllowSleep(doSleep);
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact (org.jbox2d.dynamics.contacts.Contact jc) {
				ContactListener listener = contactListener;
				if (listener == null) return;
				contact.contact = jc;
				listener.beginContact(contact);
			}

			public void endContact (org.jbox2d.dynamics.contacts.Contact jc) {
				ContactListener listener = contactListener;
				if (listener == null) return;
				contact.contact = jc;
				listener.endContact(contact);
			}

			public void preSolve (org.jbox2d.dynamics.contacts.Contact jc, Manifold oldManifold) {
			}

			public void postSolve (org.jbox2d.dynamics.contacts.Contact jc, ContactImpulse impulse) {
			}
		});
		addr = register(world);
	}

	private static org.jbox2d.dynamics.World world (long addr) {
		return (org.jbox2d.dynamics.World)lookup(addr);
	}

	private static org.jbox2d.dynamics.Body body (long addr) {
		return (org.jbox2d.dynamics.Body)lookup(addr);
	}

	/** The wrapper of a jbox2d fixture, bound to its id and owner body. */
	Fixture fixtureOf (org.jbox2d.dynamics.Fixture jf) {
		long id = (Long)jf.getUserData();
		Fixture fixture = fixtures.get(id);
		if (fixture != null) {
			fixture.body = d.get((Long)jf.getBody().getUserData());
			fixture.addr = id;
		}
		return fixture;
	}

	public Body createBody (BodyDef def) {
		long bodyAddr = jniCreateBody(addr, def.type.getValue(), 0, 0, 0, 0, 0, 0, 0, 0, true, true, def.d, false, def.e, 1);
		Body body = a.obtain();
		body.reset(bodyAddr);
		d.put(bodyAddr, body);
		return body;
	}

	public long jniCreateBody (long addr, int type, float positionX, float positionY, float angle, float linearVelocityX,
		float linearVelocityY, float angularVelocity, float linearDamping, float angularDamping, boolean allowSleep, boolean awake,
		boolean fixedRotation, boolean bullet, boolean active, float inertiaScale) {
		org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();
		def.type = type == 0 ? BodyType.STATIC : type == 1 ? BodyType.KINEMATIC : BodyType.DYNAMIC;
		def.position.set(positionX, positionY);
		def.angle = angle;
		def.linearVelocity.set(linearVelocityX, linearVelocityY);
		def.angularVelocity = angularVelocity;
		def.linearDamping = linearDamping;
		def.angularDamping = angularDamping;
		def.allowSleep = allowSleep;
		def.awake = awake;
		def.fixedRotation = fixedRotation;
		def.bullet = bullet;
		def.active = active;
		def.gravityScale = inertiaScale;
		return register(world(addr).createBody(def));
	}

	/** libGDX's destroyBody: joints first, then the jbox2d body (contacts end), then the Java-side records. */
	public void destroyBody (Body body) {
		Array<JointEdge> jointList = body.joints;
		while (jointList.b > 0) {
			Joint joint = jointList.get(0).joint;
			joints.remove(joint.addr);
			joint.b.other.joints.v(joint.c, true); // removeValue, by identity
			joint.c.other.joints.v(joint.b, true);
			jniDestroyJoint(addr, joint.addr);
		}
		org.jbox2d.dynamics.Body jb = body(body.a);
		int count = 0;
		for (org.jbox2d.dynamics.Fixture jf = jb.getFixtureList(); jf != null; jf = jf.getNext())
			count++;
		long[] fixtureIds = new long[count];
		count = 0;
		for (org.jbox2d.dynamics.Fixture jf = jb.getFixtureList(); jf != null; jf = jf.getNext())
			fixtureIds[count++] = (Long)jf.getUserData();
		world(addr).destroyBody(jb);
		release(body.a);
		d.remove(body.a);
		body.f = null;
		for (long id : fixtureIds) {
			fixtures.remove(id);
			release(id);
		}
		for (int i = 0; i < body.fixtures.b; i++)
			freeFixtures.free(body.fixtures.get(i));
		body.fixtures.clear();
		a.free(body);
	}

	/** body->SetActive(false); contacts of the body end with the listener in place. */
	public void jniDeactivateBody (long addr, long bodyAddr) {
		body(bodyAddr).setActive(false);
	}

	/** Fills the given array with every body of the world, inactive ones included. */
	public void getBodies (Array<Body> bodies) {
		bodies.clear();
		for (Body body : d.values())
			bodies.add(body);
	}

	public void jniStep (long addr, float timeStep, int velocityIterations, int positionIterations) {
		world(addr).step(timeStep, velocityIterations, positionIterations);
	}

	private final QueryCallback query = new QueryCallback() {
		public boolean reportFixture (org.jbox2d.dynamics.Fixture jf) {
			g callback = h;
			if (callback == null) return false;
			return callback.reportFixture(fixtureOf(jf));
		}
	};

	/** Reports each fixture whose bounds overlap the box to h, until h returns false. */
	public void jniQueryAABB (long addr, float lowX, float lowY, float upX, float upY) {
		world(addr).queryAABB(query, new AABB(new Vec2(lowX, lowY), new Vec2(upX, upY)));
	}

	private long createJoint (long addr, org.jbox2d.dynamics.joints.JointDef def, long bodyA, long bodyB, boolean collideConnected) {
		def.bodyA = body(bodyA);
		def.bodyB = body(bodyB);
		def.collideConnected = collideConnected;
		return register(world(addr).createJoint(def));
	}

	public long jniCreateRevoluteJoint (long addr, long bodyA, long bodyB, boolean collideConnected, float localAnchorAX,
		float localAnchorAY, float localAnchorBX, float localAnchorBY, float referenceAngle, boolean enableLimit, float lowerAngle,
		float upperAngle, boolean enableMotor, float motorSpeed, float maxMotorTorque) {
		RevoluteJointDef def = new RevoluteJointDef();
		def.localAnchorA.set(localAnchorAX, localAnchorAY);
		def.localAnchorB.set(localAnchorBX, localAnchorBY);
		def.referenceAngle = referenceAngle;
		def.enableLimit = enableLimit;
		def.lowerAngle = lowerAngle;
		def.upperAngle = upperAngle;
		def.enableMotor = enableMotor;
		def.motorSpeed = motorSpeed;
		def.maxMotorTorque = maxMotorTorque;
		return createJoint(addr, def, bodyA, bodyB, collideConnected);
	}

	public long jniCreateDistanceJoint (long addr, long bodyA, long bodyB, boolean collideConnected, float localAnchorAX,
		float localAnchorAY, float localAnchorBX, float localAnchorBY, float length, float frequencyHz, float dampingRatio) {
		DistanceJointDef def = new DistanceJointDef();
		def.localAnchorA.set(localAnchorAX, localAnchorAY);
		def.localAnchorB.set(localAnchorBX, localAnchorBY);
		def.length = length;
		def.frequencyHz = frequencyHz;
		def.dampingRatio = dampingRatio;
		return createJoint(addr, def, bodyA, bodyB, collideConnected);
	}

	public long jniCreateFrictionJoint (long addr, long bodyA, long bodyB, boolean collideConnected, float localAnchorAX,
		float localAnchorAY, float localAnchorBX, float localAnchorBY, float maxForce, float maxTorque) {
		FrictionJointDef def = new FrictionJointDef();
		def.localAnchorA.set(localAnchorAX, localAnchorAY);
		def.localAnchorB.set(localAnchorBX, localAnchorBY);
		def.maxForce = maxForce;
		def.maxTorque = maxTorque;
		return createJoint(addr, def, bodyA, bodyB, collideConnected);
	}

	/** jbox2d 2.2.1.1 has no motor joint; the code never reaches this branch. */
	public long jniCreateMotorJoint (long addr, long bodyA, long bodyB, boolean collideConnected, float linearOffsetX,
		float linearOffsetY, float angularOffset, float maxForce, float maxTorque, float correctionFactor) {
		throw new UnsupportedOperationException("MotorJoint is not available in jbox2d 2.2.1.1");
	}

	public long jniCreateMouseJoint (long addr, long bodyA, long bodyB, boolean collideConnected, float targetX, float targetY,
		float maxForce, float frequencyHz, float dampingRatio) {
		MouseJointDef def = new MouseJointDef();
		def.target.set(targetX, targetY);
		def.maxForce = maxForce;
		def.frequencyHz = frequencyHz;
		def.dampingRatio = dampingRatio;
		return createJoint(addr, def, bodyA, bodyB, collideConnected);
	}

	public long jniCreatePrismaticJoint (long addr, long bodyA, long bodyB, boolean collideConnected, float localAnchorAX,
		float localAnchorAY, float localAnchorBX, float localAnchorBY, float localAxisAX, float localAxisAY, float referenceAngle,
		boolean enableLimit, float lowerTranslation, float upperTranslation, boolean enableMotor, float maxMotorForce,
		float motorSpeed) {
		PrismaticJointDef def = new PrismaticJointDef();
		def.localAnchorA.set(localAnchorAX, localAnchorAY);
		def.localAnchorB.set(localAnchorBX, localAnchorBY);
		def.localAxisA.set(localAxisAX, localAxisAY);
		def.referenceAngle = referenceAngle;
		def.enableLimit = enableLimit;
		def.lowerTranslation = lowerTranslation;
		def.upperTranslation = upperTranslation;
		def.enableMotor = enableMotor;
		def.maxMotorForce = maxMotorForce;
		def.motorSpeed = motorSpeed;
		return createJoint(addr, def, bodyA, bodyB, collideConnected);
	}

	public long jniCreatePulleyJoint (long addr, long bodyA, long bodyB, boolean collideConnected, float groundAnchorAX,
		float groundAnchorAY, float groundAnchorBX, float groundAnchorBY, float localAnchorAX, float localAnchorAY,
		float localAnchorBX, float localAnchorBY, float lengthA, float lengthB, float ratio) {
		PulleyJointDef def = new PulleyJointDef();
		def.groundAnchorA.set(groundAnchorAX, groundAnchorAY);
		def.groundAnchorB.set(groundAnchorBX, groundAnchorBY);
		def.localAnchorA.set(localAnchorAX, localAnchorAY);
		def.localAnchorB.set(localAnchorBX, localAnchorBY);
		def.lengthA = lengthA;
		def.lengthB = lengthB;
		def.ratio = ratio;
		return createJoint(addr, def, bodyA, bodyB, collideConnected);
	}

	public long jniCreateRopeJoint (long addr, long bodyA, long bodyB, boolean collideConnected, float localAnchorAX,
		float localAnchorAY, float localAnchorBX, float localAnchorBY, float maxLength) {
		RopeJointDef def = new RopeJointDef();
		def.localAnchorA.set(localAnchorAX, localAnchorAY);
		def.localAnchorB.set(localAnchorBX, localAnchorBY);
		def.maxLength = maxLength;
		return createJoint(addr, def, bodyA, bodyB, collideConnected);
	}

	public long jniCreateWeldJoint (long addr, long bodyA, long bodyB, boolean collideConnected, float localAnchorAX,
		float localAnchorAY, float localAnchorBX, float localAnchorBY, float referenceAngle, float frequencyHz, float dampingRatio) {
		WeldJointDef def = new WeldJointDef();
		def.localAnchorA.set(localAnchorAX, localAnchorAY);
		def.localAnchorB.set(localAnchorBX, localAnchorBY);
		def.referenceAngle = referenceAngle;
		def.frequencyHz = frequencyHz;
		def.dampingRatio = dampingRatio;
		return createJoint(addr, def, bodyA, bodyB, collideConnected);
	}

	public long jniCreateWheelJoint (long addr, long bodyA, long bodyB, boolean collideConnected, float localAnchorAX,
		float localAnchorAY, float localAnchorBX, float localAnchorBY, float localAxisAX, float localAxisAY, boolean enableMotor,
		float maxMotorTorque, float motorSpeed, float frequencyHz, float dampingRatio) {
		WheelJointDef def = new WheelJointDef();
		def.localAnchorA.set(localAnchorAX, localAnchorAY);
		def.localAnchorB.set(localAnchorBX, localAnchorBY);
		def.localAxisA.set(localAxisAX, localAxisAY);
		def.enableMotor = enableMotor;
		def.maxMotorTorque = maxMotorTorque;
		def.motorSpeed = motorSpeed;
		def.frequencyHz = frequencyHz;
		def.dampingRatio = dampingRatio;
		return createJoint(addr, def, bodyA, bodyB, collideConnected);
	}

	public void jniDestroyJoint (long addr, long jointAddr) {
		world(addr).destroyJoint((org.jbox2d.dynamics.joints.Joint)lookup(jointAddr));
		release(jointAddr);
	}
}
