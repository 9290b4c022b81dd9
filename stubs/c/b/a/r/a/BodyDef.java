// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.BodyDef under its obfuscated package;
// c.b.a.r.a.BodyDef.BodyType is the inherited com.badlogic.gdx.physics.box2d.BodyDef.BodyType.
package c.b.a.r.a;

public class BodyDef extends com.badlogic.gdx.physics.box2d.BodyDef {
}
