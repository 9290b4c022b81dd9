/*
 * Holds one float, value, that the shared Track rule drives through a one-element scratch array:
 * callers either set it outright, or append frames with configure, wobble or tweenTo and then call
 * update with the owner's clock each step.
 */
package app.anim;

import app.action.Action;
import c.b.a.p.d_2;
import com.badlogic.gdx.math.Interpolation;

/**
 * A float track. update sets value from the frames at an absolute time on the owner's state-machine
 * clock; set drops the frames and takes the value at once.
 */
public class Tween extends Track {
	/** The curve of frames given none: linear. */
	public static final Interpolation DEFAULT_INTERPOLATION = Interpolation.a;

	public float value;
	private final float[] out = new float[1];

	public void set(float value) {
		// Dropping the frames keeps the next update from overwriting the new value with an old
		// animation.
		frames.clear();
		this.value = value;
	}

	/** Appends a frame from `from` to `to` between start and end (repeat and reverse as in Track.append). */
	public void configure(float from, float to, float start, float end, d_2 interp, float repeat, boolean reverse) {
		append(new float[] {from}, new float[] {to}, start, end, interp, repeat, reverse);
	}

	/** configure with DEFAULT_INTERPOLATION. */
	public void wobble(float from, float to, float start, float end, float repeat, boolean reverse) {
		configure(from, to, start, end, DEFAULT_INTERPOLATION, repeat, reverse);
	}

	/** Appends one run from the current value to `to`; before start the value stays where it is. */
	public void tweenTo(float to, float start, float end, d_2 interp) {
		// from is taken from value at the moment of the call, not when the frame starts.
		configure(value, to, start, end, interp, 1, false);
	}

	/** tweenTo over the action's span, from its start time for its duration. */
	public void tweenTo(float to, Action action, d_2 interp) {
		float start = action.startTime;
		// An action starting at 2 with duration 0.5 gives a run from 2 to 2.5.
		tweenTo(to, start, start + action.getDuration(), interp);
	}

	public void tweenTo(float to, Action action) {
		tweenTo(to, action, DEFAULT_INTERPOLATION);
	}

	public void update(float time) {
		// With no frames evaluate returns false, so a value given by set survives every update.
		if (evaluate(time, out)) {
			value = out[0];
		}
	}
}
