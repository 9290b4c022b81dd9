/*
 * Entity with a radius, weight, slot and rank; isAssigned counts any slot of 0 or more as
 * assigned, including the default 0.
 */
package app.model;

public class Anchor extends Entity {
	public float radius;
	public float weight;
	public int slot, rank;

	public boolean isAssigned() { return slot > -1; }
}
