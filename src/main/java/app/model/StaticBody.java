/*
 * Physics object with no state beyond what PhysicsObject holds.
 */
package app.model;

public class StaticBody extends PhysicsObject {
}
