/*
 * Entity made of an array of points, a width and a closed flag; a new Edge starts with two points.
 */
package app.model;

import c.b.a.p.Vector2;

public class Edge extends Entity {
	public Vector2[] points;
	public float width;
	public boolean closed;

	public Edge() {
		points = new Vector2[] { new Vector2(), new Vector2() };
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public float getDensity() {
		return density;
	}
}
