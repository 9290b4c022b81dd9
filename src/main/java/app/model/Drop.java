package app.model;

/**
 * SnowScene subtracts vx and vy, so a positive vy moves a drop down.
 */
public class Drop {
	public float x, y;
	public float size;
	public float vx, vy;
	public float alpha;
}
