// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Body over a jbox2d Body.
// The address is the jbox2d body's id in World's registry. The code reads the libGDX fields, so they
// are public fields, one spelling each: a = address, world = owning world, fixtures = fixture list,
// joints = joint edges, f = user data. Each jni* method finds the body from its address argument and
// writes that address back to a (the code sets a by hand).
package com.badlogic.gdx.physics.box2d;

import c.b.a.p.Vector2;
import c.b.a.p.l;
import c.b.a.t.a_2;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.common.Vec2;

public class Body {
	public long a;
	public final World world;
	public final Array<Fixture> fixtures = new a_2<Fixture>(false, 2);
	public final Array<JointEdge> joints = new a_2<JointEdge>(false, 2);
	public Object f;

	/** getPosition and getLinearVelocity return these, reused on every call as libGDX does. They are the
	 * most derived Vector2 name, so callers may hold them as any of the Vector2 names. */
	private final Vector2 position = new Vector2();
	private final Vector2 linearVelocity = new Vector2();

	protected Body (World world, long addr) {
		this.world = world;
		this.a = addr;
	}

	/** Binds a pooled body to a new address (World.createBody). */
	protected void reset (long addr) {
		this.a = addr;
		this.f = null;
		for (int i = 0; i < fixtures.b; i++)
			world.freeFixtures.free(fixtures.get(i));
		fixtures.clear();
		joints.clear();
	}

	private org.jbox2d.dynamics.Body body (long addr) {
		this.a = addr;
		return (org.jbox2d.dynamics.Body)World.lookup(addr);
	}

	private org.jbox2d.dynamics.Body body () {
		return (org.jbox2d.dynamics.Body)World.lookup(a);
	}

	public Fixture createFixture (FixtureDef def) {
		long fixtureAddr = jniCreateFixture(a, def.shape.addr, def.b, def.c, def.d, false, def.filter.a, def.filter.b, (short)0);
		Fixture fixture = world.freeFixtures.obtain();
		fixture.body = this;
		fixture.addr = fixtureAddr;
		world.fixtures.put(fixtureAddr, fixture);
		fixtures.add(fixture);
		return fixture;
	}

	public long jniCreateFixture (long addr, long shapeAddr, float friction, float restitution, float density, boolean isSensor,
		short filterCategoryBits, short filterMaskBits, short filterGroupIndex) {
		org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();
		def.shape = (org.jbox2d.collision.shapes.Shape)World.lookup(shapeAddr);
		def.friction = friction;
		def.restitution = restitution;
		def.density = density;
		def.isSensor = isSensor;
		// Box2D's filter bits are 16-bit unsigned, jbox2d's are int
		def.filter.categoryBits = filterCategoryBits & 0xFFFF;
		def.filter.maskBits = filterMaskBits & 0xFFFF;
		def.filter.groupIndex = filterGroupIndex;
		return World.register(body(addr).createFixture(def));
	}

	public Vector2 e () {
		return getPosition();
	}

	public Vector2 getPosition () {
		Vec2 p = body().getPosition();
		position.set(p.x, p.y);
		return position;
	}

	public Vector2 c () {
		return getLinearVelocity();
	}

	public Vector2 getLinearVelocity () {
		Vec2 v = body().getLinearVelocity();
		linearVelocity.set(v.x, v.y);
		return linearVelocity;
	}

	public float b () {
		return getAngle();
	}

	public float getAngle () {
		return body().getAngle();
	}

	public boolean f () {
		return isActive();
	}

	public boolean isActive () {
		return body().isActive();
	}

	public void g (l v) {
		setLinearVelocity(v);
	}

	public void setLinearVelocity (l v) {
		jniSetLinearVelocity(a, v.a, v.b);
	}

	public void setLinearVelocity (float vX, float vY) {
		jniSetLinearVelocity(a, vX, vY);
	}

	public void jniSetLinearVelocity (long addr, float x, float y) {
		body(addr).setLinearVelocity(new Vec2(x, y));
	}

	public void h (float x, float y, float angle) {
		setTransform(x, y, angle);
	}

	public void setTransform (l position, float angle) {
		jniSetTransform(a, position.a, position.b, angle);
	}

	public void setTransform (float x, float y, float angle) {
		jniSetTransform(a, x, y, angle);
	}

	public void jniSetTransform (long addr, float positionX, float positionY, float angle) {
		body(addr).setTransform(new Vec2(positionX, positionY), angle);
	}

	public void jniSetAngularVelocity (long addr, float omega) {
		body(addr).setAngularVelocity(omega);
	}

	public float jniGetAngularVelocity (long addr) {
		return body(addr).getAngularVelocity();
	}

	public void setGravityScale (float scale) {
		jniSetGravityScale(a, scale);
	}

	public void jniSetGravityScale (long addr, float scale) {
		body(addr).setGravityScale(scale);
	}

	public float jniGetGravityScale (long addr) {
		return body(addr).getGravityScale();
	}

	/** jbox2d's applyForceToCenter always wakes the body; Box2D's leaves a sleeping body alone when wake is false. */
	public void applyForceToCenter (float forceX, float forceY, boolean wake) {
		org.jbox2d.dynamics.Body body = body();
		if (wake || body.isAwake()) body.applyForceToCenter(new Vec2(forceX, forceY));
	}

	public void jniSetActive (long addr, boolean flag) {
		body(addr).setActive(flag);
	}

	public void jniSetAwake (long addr, boolean flag) {
		body(addr).setAwake(flag);
	}

	public boolean jniIsAwake (long addr) {
		return body(addr).isAwake();
	}

	public boolean jniIsFixedRotation (long addr) {
		return body(addr).isFixedRotation();
	}

	public Object getUserData () {
		return f;
	}
}
