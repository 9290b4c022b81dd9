package app.model;

/**
 * Plain data; every field starts at 0, scale included.
 */
public class Frame {
	public float scale;
	public float rotation;
	public float x, y;
	public float width, height;
}
