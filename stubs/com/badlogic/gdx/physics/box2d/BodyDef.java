// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.BodyDef (and BodyDef.BodyType).
// Only the fields the code sets: type, d = fixedRotation, e = active (libGDX defaults).
package com.badlogic.gdx.physics.box2d;

public class BodyDef {
	public enum BodyType {
		StaticBody(0), KinematicBody(1), DynamicBody(2);

		private final int value;

		BodyType (int value) {
			this.value = value;
		}

		public int getValue () {
			return value;
		}
	}

	public BodyType type = BodyType.StaticBody;
	/** fixedRotation */
	public boolean d = false;
	/** active */
	public boolean e = true;
}
