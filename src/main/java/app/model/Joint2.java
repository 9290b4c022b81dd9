package app.model;

import c.b.a.p.Vector2;

public class Joint2 extends Entity {
	public Vector2[] points;
	public int targetId, hitsLeft;
	public float threshold;
	public Vector2 anchor;
	public transient boolean attached;

	public Joint2() {
		anchor = new Vector2();
		points = new Vector2[] { new Vector2(), new Vector2() };
	}

	/**
	 * targetId starts at 0, so a new Joint2 reports a target until it is set to -1 or lower.
	 */
	public boolean hasTarget() { return targetId > -1; }
}
