// Stand-in for libGDX's Circle (com.badlogic.gdx.math.Circle): centre x/y and radius.
package com.badlogic.gdx.math;

public class Circle implements Shape2D {
	public float x, y, radius;

	public Circle(float x, float y, float radius) {
		this.x = x;
		this.y = y;
		this.radius = radius;
	}

	/** True when the point lies inside the circle or on its edge. */
	@Override
	public boolean contains(float px, float py) {
		float dx = x - px, dy = y - py;
		return dx * dx + dy * dy <= radius * radius;
	}
}
