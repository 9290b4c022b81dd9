/*
 * Runs a chain of Action objects. step spends delta on the current action and switches to its
 * successor once a timed action's duration is used up. It repeats with the remaining delta while
 * the action has changed and can still advance.
 */
package app.action;

public class ActionRunner {
	public final String name;
	public float time;
	public float totalTime;
	
	public ActionRunner(String name, Action start) {
		this.name = name;
		this.previous = null;
		this.time = 0;
		this.current = start;
		this.current.startTime = 0;
		this.current.elapsed = 0;
		this.current.onEnter();
	}
	
	public Action previous;
	public Action current;
	
	public void switchTo(Action newAction) {
		if (current != newAction && newAction != null) {
			if (current != null) {
				current.onExit();
			}
			previous = current;
			current = newAction;
			current.startTime = time;
			current.elapsed = 0;
			current.onEnter();
		}
	}

	public void step(float delta) {
		Action lastAction;
		do {
			lastAction = current;
			float duration = current.getDuration();
			Action next = current.getNext();
			// For example, duration 1, elapsed 0.8 and delta 0.5 give a 0.2 slice, and the other
			// 0.3 goes to the successor.
			float step = (duration >= 0 && next != null)
					? Math.min(delta, duration - current.elapsed) : delta;
			time += step;
			totalTime += step;
			current.elapsed += step;
			current.act(step);
			if (lastAction == current && duration >= 0 && next != null && current.elapsed >= duration) {
				switchTo(next);
			}
			delta -= step;
		} while (current.canAdvance() && lastAction != current);
	}
}
