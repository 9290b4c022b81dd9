// Stand-in for libGDX's Rectangle (com.badlogic.gdx.math.Rectangle) under its real name: fields
// x, y, width, height. Base of the Rectangle names: this <- c.b.a.p.Rectangle <- c.b.a.p.j, where j adds the
// obfuscated field spelling a, b, c_4, d (see j.sync()).
package com.badlogic.gdx.math;

import c.b.a.p.j;

public class Rectangle implements Shape2D {
	/** Shared scratch rectangles, overwritten by whoever uses them. */
	public static final Rectangle tmp = new j(), tmp2 = new j();

	public float x, y, width, height;

	public Rectangle() {
	}

	public Rectangle(float x, float y, float width, float height) {
		put(x, y, width, height);
	}

	public Rectangle(Rectangle r) {
		r.sync();
		put(r.x, r.y, r.width, r.height);
	}

	/**
	 * Brings every field spelling up to date. A plain Rectangle has only x/y/width/height; j, which also
	 * carries a/b/c_4/d, takes whichever spelling was written last. Call it before reading the fields of a
	 * rectangle another class may have written.
	 */
	public void sync() {
	}

	/** Stores a value under every field spelling. */
	protected void put(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Rectangle set(float x, float y, float width, float height) {
		put(x, y, width, height);
		return this;
	}

	public Rectangle set(Rectangle r) {
		r.sync();
		put(r.x, r.y, r.width, r.height);
		return this;
	}

	public Rectangle setX(float x) {
		sync();
		put(x, y, width, height);
		return this;
	}

	public Rectangle setY(float y) {
		sync();
		put(x, y, width, height);
		return this;
	}

	public Rectangle setPosition(float x, float y) {
		sync();
		put(x, y, width, height);
		return this;
	}

	/** True when the point lies inside or on the edge. */
	@Override
	public boolean contains(float px, float py) {
		sync();
		return x <= px && x + width >= px && y <= py && y + height >= py;
	}

	/** True when r lies wholly inside this rectangle. */
	public boolean contains(Rectangle r) {
		sync();
		r.sync();
		return r.x >= x && r.x + r.width <= x + width && r.y >= y && r.y + r.height <= y + height;
	}

	/** True when the two rectangles share some area (touching edges do not count). */
	public boolean overlaps(Rectangle r) {
		sync();
		r.sync();
		return x < r.x + r.width && x + width > r.x && y < r.y + r.height && y + height > r.y;
	}

	@Override
	public String toString() {
		sync();
		return "[" + x + "," + y + "," + width + "," + height + "]";
	}
}
