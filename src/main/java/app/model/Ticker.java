/*
 * Physics object holding a tick count.
 */
package app.model;

public class Ticker extends PhysicsObject {
	public int ticks;
}
