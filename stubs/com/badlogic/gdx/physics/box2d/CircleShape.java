// Stand-in for libGDX's com.badlogic.gdx.physics.box2d.CircleShape: a jbox2d CircleShape.
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
	public CircleShape() {
		super(new org.jbox2d.collision.shapes.CircleShape());
	}
}
