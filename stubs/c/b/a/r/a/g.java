// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.QueryCallback (obfuscated name c.b.a.r.a.g):
// reportFixture is called for each fixture the AABB query finds; returning false stops the query.
package c.b.a.r.a;

import com.badlogic.gdx.physics.box2d.Fixture;

public interface g {
	boolean reportFixture (Fixture fixture);
}
