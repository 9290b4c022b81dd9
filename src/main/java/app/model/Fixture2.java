/*
 * Entity with a count, a priority and one of eight shape types.
 */
package app.model;

public class Fixture2 extends Entity {
	public int count;
	public int priority;
	public ShapeType shape;

	public static enum ShapeType {
		Leaf, Triangle, Rhomb, Shield, Hexagon, Octagon, Polygon, Diamond
	}
}
