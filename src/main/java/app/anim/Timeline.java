/*
 * Stores a boolean as a list of frames plus a current flag, mirrored; nothing here reads the
 * frames, so whoever drives it evaluates them and passes the resulting number to apply.
 */
package app.anim;

import c.b.a.p.d_2;
import c.b.a.t.a_2;
import com.badlogic.gdx.math.Interpolation;

/**
 * A boolean track: Carousel's pressed state. Carousel.act reads the frames and hands the value to
 * apply; mirrored is true while the button shows its pressed image.
 */
public class Timeline {
	public static final Interpolation DEFAULT_INTERPOLATION = Tween.DEFAULT_INTERPOLATION;

	public final a_2<Frame> frames = new a_2<Frame>();
	public boolean mirrored;

	public Timeline(boolean value) {
		mirrored = value;
		// Carousel.act needs a frame to read: this one holds the first value.
		addFrame(value, value, 0, 0, DEFAULT_INTERPOLATION, 1, false);
	}

	/** Appends a frame (speed is the number of cycles, as a Tween frame's repeat). */
	public void addFrame(boolean from, boolean to, float start, float end, d_2 interp, float speed, boolean reversed) {
		// Frames are built through newFrame, so a subclass can override it to supply its own
		// Frame.
		Frame frame = newFrame();
		frame.from = from;
		frame.to = to;
		frame.start = start;
		frame.end = end;
		frame.interp = interp;
		frame.speed = speed;
		frame.reversed = reversed;
		frames.c(frame);
	}

	/** A new frame, not yet added. */
	public Frame newFrame() {
		return new Frame();
	}

	/** Takes the value read off the frames, 0 for false and 1 for true. */
	public void apply(float value) {
		// Thresholds at 0.5, so a value eased between 0 and 1 flips the flag halfway: 0.49 leaves
		// mirrored false and 0.5 sets it true.
		mirrored = value >= .5f;
	}

	public static class Frame {
		public boolean from, to;
		public float start, end, speed;
		public boolean reversed;
		public d_2 interp;
	}
}
