/*
 * Evaluates an ordered list of frames at an absolute time: evaluate picks one frame, turns the
 * time into progress within that frame's current cycle, folds that progress for there-and-back
 * frames, and interpolates each component from from to to with the frame's curve. Tween and
 * Tweener share this rule, each passing a scratch array of its own size and copying the result
 * into its value on update. Because the last frame decides when none covers the time, a track
 * whose frames have all ended keeps the last frame's end state.
 */
package app.anim;

import java.util.ArrayList;

import c.b.a.p.d_2;

/**
 * The frames of a Tween or a Tweener and the rule that reads them, the rule Carousel.act applies to
 * its Timeline. A frame runs its components from `from` to `to` between the absolute times start and
 * end, on the owner's state-machine clock. Frames are appended; set empties the track.
 */
abstract class Track {
	static final class Frame {
		final float[] from, to;
		final float start, end, repeat;
		final d_2 interp;
		final boolean reverse;

		Frame(float[] from, float[] to, float start, float end, d_2 interp, float repeat, boolean reverse) {
			this.from = from;
			this.to = to;
			this.start = start;
			this.end = end;
			this.interp = interp;
			this.repeat = repeat;
			this.reverse = reverse;
		}
	}

	final ArrayList<Frame> frames = new ArrayList<Frame>();

	/**
	 * A reversed frame goes there and back, so one cycle lasts twice end - start. A positive repeat is
	 * the number of cycles, after which the frame holds; zero or below repeats for ever.
	 */
	void append(float[] from, float[] to, float start, float end, d_2 interp, float repeat, boolean reverse) {
		frames.add(new Frame(from, to, start, end, interp, repeat, reverse));
	}

	/** Writes the components at the given time into out. Without frames it returns false and leaves out alone. */
	boolean evaluate(float time, float[] out) {
		int count = frames.size();
		if (count == 0) {
			return false;
		}
		Frame frame;
		if (count == 1) {
			frame = frames.get(0);
		} else {
			// The last frame whose span covers time wins; when none does, the last frame is used.
			frame = null;
			for (int index = 0; index < count; index++) {
				Frame candidate = frames.get(index);
				float length = candidate.end - candidate.start;
				if (candidate.reverse) {
					length *= 2;
				}
				if (candidate.repeat > 0) {
					length *= candidate.repeat;
				}
				if (time >= candidate.start && time <= candidate.start + length) {
					frame = candidate;
				}
			}
			if (frame == null) {
				frame = frames.get(count - 1);
			}
		}
		float alpha = 0;
		boolean back = false;
		// Until the chosen frame starts, alpha stays 0 and every component equals from, which is
		// why tweenTo and moveTo hold the current value before start.
		if (time > frame.start) {
			float length = frame.end - frame.start;
			float progress = (time - frame.start) / (frame.reverse ? length * 2 : length);
			// Progress is capped at the cycle count, so once a counted frame ends the fraction is
			// 0 and alpha stays 1: with repeat 2, any later time ends at to, or back at from when
			// reversed.
			if (frame.repeat > 0 && progress > frame.repeat) {
				progress = frame.repeat;
			}
			// Past the first cycle only the fraction counts, but a whole number (a cycle just ended)
			// stays at 1.
			alpha = 1;
			if (progress > 1) {
				progress -= (int) progress;
				if (progress != 0) {
					alpha = progress;
				}
			} else {
				alpha = progress;
			}
			if (frame.reverse) {
				// Folds one cycle in two: the first half runs from from to to at double speed, the
				// second half back. Alpha 0.75 gives back true and alpha 0.5, halfway back toward
				// from.
				back = alpha > .5f;
				alpha = back ? (alpha - .5f) / .5f : alpha / .5f;
			}
		}
		for (int i = 0; i < out.length; i++) {
			out[i] = back ? frame.interp.apply(frame.to[i], frame.from[i], alpha)
					: frame.interp.apply(frame.from[i], frame.to[i], alpha);
		}
		return true;
	}
}
