/*
 * Base timed step for ActionRunner: by default it has no successor, no fixed duration (-1), always
 * allows advancing, and its enter, exit and act hooks are empty.
 */
package app.action;

public class Action {
	public String name;
	
	public Action(String name) {
		this.name = name;
	}
	
	public Action getNext() {
		return null;
	}
	
	public float startTime;
	public float elapsed;
	
	public float getDuration() {
		return -1;
	}
	
	public boolean canAdvance() {
		return true;
	}
	
	public void onEnter() {
	}
	
	public void onExit() {
	}
	
	public void act(float delta) {
	}
}
