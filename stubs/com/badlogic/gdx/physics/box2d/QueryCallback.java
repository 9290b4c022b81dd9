// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.QueryCallback: World.jniQueryAABB hands it each
// fixture in the box until it returns false.
package com.badlogic.gdx.physics.box2d;

public interface QueryCallback {
	boolean reportFixture(Fixture fixture);
}
