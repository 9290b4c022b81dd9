/*
 * Plain holder of four edge coordinates and a weight.
 */
package app.model;

public class Bounds {
	public float left, top, bottom, right;
	public float weight;
}
