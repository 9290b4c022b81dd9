// Stand-in for libGDX's Rectangle (com.badlogic.gdx.math.Rectangle) under its real name. Base of the Rectangle
// names: this <- c.b.a.p.j. Its fields a, b, c_4, d (x, y, width, height) serve every name.
package com.badlogic.gdx.math;

import c.b.a.p.j;

public class Rectangle implements Shape2D {
	/** Shared scratch rectangles, overwritten by whoever uses them. */
	public static final Rectangle tmp = new j(), tmp2 = new j();

	/** x, y, width, height */
	public float a, b, c_4, d;

	public Rectangle() {
	}

	public Rectangle(float x, float y, float width, float height) {
		set(x, y, width, height);
	}

	public Rectangle(Rectangle r) {
		set(r);
	}

	public Rectangle set(float x, float y, float width, float height) {
		a = x;
		b = y;
		c_4 = width;
		d = height;
		return this;
	}

	public Rectangle set(Rectangle r) {
		return set(r.a, r.b, r.c_4, r.d);
	}

	public Rectangle setX(float x) {
		a = x;
		return this;
	}

	public Rectangle setY(float y) {
		b = y;
		return this;
	}

	public Rectangle setPosition(float x, float y) {
		a = x;
		b = y;
		return this;
	}

	/** True when the point lies inside or on the edge. */
	@Override
	public boolean contains(float px, float py) {
		return a <= px && a + c_4 >= px && b <= py && b + d >= py;
	}

	/** True when r lies wholly inside this rectangle. */
	public boolean contains(Rectangle r) {
		// Edges may touch here, so a rectangle lying along this one's border counts as inside.
		// libGDX's contains(Rectangle) compares strictly and gives false in that case.
		return r.a >= a && r.a + r.c_4 <= a + c_4 && r.b >= b && r.b + r.d <= b + d;
	}

	/** True when the two rectangles share some area (touching edges do not count). */
	public boolean overlaps(Rectangle r) {
		return a < r.a + r.c_4 && a + c_4 > r.a && b < r.b + r.d && b + d > r.b;
	}

	@Override
	public String toString() {
		return "[" + a + "," + b + "," + c_4 + "," + d + "]";
	}
}
