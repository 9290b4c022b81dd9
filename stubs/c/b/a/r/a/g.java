// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.QueryCallback (obfuscated name c.b.a.r.a.g):
// World.jniQueryAABB hands it each fixture in the box until it returns false.
package c.b.a.r.a;

import com.badlogic.gdx.physics.box2d.Fixture;

public interface g {
	boolean reportFixture(Fixture fixture);
}
