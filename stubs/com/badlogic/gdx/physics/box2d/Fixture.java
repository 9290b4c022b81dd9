// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.Fixture: a wrapper the code fills in itself,
// body = the owning Body wrapper, addr = the jbox2d fixture's number in World's table.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	public Body body;
	public long addr;

	Fixture() {
	}

	public Body getBody() {
		return body;
	}
}
