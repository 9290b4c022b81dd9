/*
 * Stores the parent given to init; reset and update are empty hooks.
 */
package app.controller;

public class Controller <E extends Controller> {
	public transient E parentController;
	
	public void init(E parent) {
		this.parentController = parent;
	}
	
	public void reset() {
	}
	
	public void update(float delta) {
	}
}
