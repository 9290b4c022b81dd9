/*
 * Physics object counting spawned items against a limit.
 */
package app.model;

public class Spawner extends PhysicsObject {
	public int limit, spawned;
}
