// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Fixture. The code binds it by hand: body (owner
// body) and addr (id of the jbox2d fixture in World's registry); the stand-in reads only body (getBody):
// the world resolves fixtures through the jbox2d fixture's id.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	public Body body;
	public long addr;

	protected Fixture (Body body, long addr) {
		this.body = body;
		this.addr = addr;
	}

	public Body getBody () {
		return body;
	}
}
