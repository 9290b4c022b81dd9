/*
 * Entity holding a frame count and an elapsed time.
 */
package app.model;

public class Timer extends Entity {
	public int frames;
	public float elapsed;
}
