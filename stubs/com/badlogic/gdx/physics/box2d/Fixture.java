// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Fixture. The code binds it by hand under
// two spellings, body/addr or a/b (owner body, id of the jbox2d fixture in World's registry); the
// stand-in reads neither: the world resolves fixtures through the jbox2d fixture's id.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	public Body body;
	public long addr;
	public Body a;
	public long b;

	protected Fixture (Body body, long addr) {
		this.body = a = body;
		this.addr = b = addr;
	}

	public Body getBody () {
		return body;
	}
}
