// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Body: a wrapper around a jbox2d body.
// The code reads and sets its public fields itself: a = the jbox2d body's number in World's table,
// world = the owning world, fixtures and joints = the Fixture wrappers and JointEdges the code records,
// f = user data. The jni* calls take the body's number as their first argument, as the code passes it;
// they look the body up by that number and also store it in a.
package com.badlogic.gdx.physics.box2d;

import c.b.a.p.Vector2;
import c.b.a.p.l;
import c.b.a.t.a_2;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.common.Vec2;

public class Body {
	public long a;
	public final World world;
	public final Array<Fixture> fixtures = new a_2<>(false, 4);
	public final Array<JointEdge> joints = new a_2<>(false, 4);
	public Object f;

	/** The getters hand back these same two vectors on every call (callers copy what they keep). */
	private final Vector2 position = new Vector2();
	private final Vector2 velocity = new Vector2();

	Body(World world) {
		this.world = world;
	}

	private org.jbox2d.dynamics.Body at(long number) {
		a = number;
		return (org.jbox2d.dynamics.Body)World.byNumber(number);
	}

	private org.jbox2d.dynamics.Body self() {
		return (org.jbox2d.dynamics.Body)World.byNumber(a);
	}

	/** PhysicsWorld.createBody: one fixture from the def, recorded as the code records the ones it makes itself. */
	public Fixture createFixture(FixtureDef def) {
		// Here the sensor flag is always false and the group index always 0. libGDX's
		// createFixture passes the def's isSensor and filter.groupIndex through instead.
		long number = jniCreateFixture(a, def.shape.addr, def.b, def.c, def.d, false, def.filter.a, def.filter.b, (short)0);
		Fixture fixture = world.freeFixtures.obtain();
		fixture.body = this;
		fixture.addr = number;
		world.fixtures.put(number, fixture);
		fixtures.add(fixture);
		return fixture;
	}

	/** Returns the new fixture's number, which is also the jbox2d fixture's user data. */
	public long jniCreateFixture(long bodyAddr, long shapeAddr, float friction, float restitution, float density, boolean sensor,
		short category, short mask, short group) {
		org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();
		def.shape = (org.jbox2d.collision.shapes.Shape)World.byNumber(shapeAddr);
		def.friction = friction;
		def.restitution = restitution;
		def.density = density;
		def.isSensor = sensor;
		// the code passes 16-bit masks as shorts (-1 = all bits); jbox2d keeps them in ints
		def.filter.categoryBits = category & 0xFFFF;
		def.filter.maskBits = mask & 0xFFFF;
		def.filter.groupIndex = group;
		org.jbox2d.dynamics.Fixture fixture = at(bodyAddr).createFixture(def);
		long number = World.number(fixture);
		fixture.setUserData(number);
		return number;
	}

	/** getPosition */
	public Vector2 e() {
		return getPosition();
	}

	public Vector2 getPosition() {
		Vec2 p = self().getPosition();
		position.set(p.x, p.y);
		return position;
	}

	/** getLinearVelocity */
	public Vector2 c() {
		return getLinearVelocity();
	}

	public Vector2 getLinearVelocity() {
		Vec2 v = self().getLinearVelocity();
		velocity.set(v.x, v.y);
		return velocity;
	}

	/** getAngle */
	public float b() {
		return getAngle();
	}

	public float getAngle() {
		return self().getAngle();
	}

	/** isActive */
	public boolean f() {
		return isActive();
	}

	public boolean isActive() {
		return self().isActive();
	}

	/** setLinearVelocity */
	public void g(l v) {
		setLinearVelocity(v);
	}

	public void setLinearVelocity(l v) {
		jniSetLinearVelocity(a, v.a, v.b);
	}

	public void setLinearVelocity(float vx, float vy) {
		jniSetLinearVelocity(a, vx, vy);
	}

	public void jniSetLinearVelocity(long bodyAddr, float vx, float vy) {
		at(bodyAddr).setLinearVelocity(new Vec2(vx, vy));
	}

	/** setTransform */
	public void h(float x, float y, float angle) {
		setTransform(x, y, angle);
	}

	public void setTransform(l position, float angle) {
		jniSetTransform(a, position.a, position.b, angle);
	}

	public void setTransform(float x, float y, float angle) {
		jniSetTransform(a, x, y, angle);
	}

	public void jniSetTransform(long bodyAddr, float x, float y, float angle) {
		at(bodyAddr).setTransform(new Vec2(x, y), angle);
	}

	public void jniSetAngularVelocity(long bodyAddr, float angularVel) {
		at(bodyAddr).setAngularVelocity(angularVel);
	}

	public float jniGetAngularVelocity(long bodyAddr) {
		return at(bodyAddr).getAngularVelocity();
	}

	public void setGravityScale(float scale) {
		jniSetGravityScale(a, scale);
	}

	public void jniSetGravityScale(long bodyAddr, float scale) {
		at(bodyAddr).setGravityScale(scale);
	}

	public float jniGetGravityScale(long bodyAddr) {
		return at(bodyAddr).getGravityScale();
	}

	/** With wake false a sleeping body is left asleep and unpushed; jbox2d's own call would wake it. */
	public void applyForceToCenter(float fx, float fy, boolean wake) {
		org.jbox2d.dynamics.Body body = self();
		if (wake || body.isAwake()) body.applyForceToCenter(new Vec2(fx, fy));
	}

	public void jniSetActive(long bodyAddr, boolean active) {
		at(bodyAddr).setActive(active);
	}

	public void jniSetAwake(long bodyAddr, boolean awake) {
		at(bodyAddr).setAwake(awake);
	}

	public boolean jniIsAwake(long bodyAddr) {
		return at(bodyAddr).isAwake();
	}

	public boolean jniIsFixedRotation(long bodyAddr) {
		return at(bodyAddr).isFixedRotation();
	}

	public Object getUserData() {
		return f;
	}
}
