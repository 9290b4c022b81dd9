/*
 * Anything that reports a depth as a float.
 */
package app.model;

public interface Layered {
	public float getDepth();
}
