/*
 * Mirrors Tween for rectangles: set takes new bounds at once and drops the frames, animate and
 * moveTo append frames stored as x, y, width and height, and update copies the four interpolated
 * numbers into bounds for renderers to read.
 */
package app.anim;

import c.b.a.p.d_2;
import c.b.a.p.j;
import com.badlogic.gdx.math.Rectangle;

/**
 * A rectangle track: x, y, width and height each follow the frames with the frame's curve. The
 * rectangles given are copied, so callers may pass shared scratch rectangles; bounds is the track's
 * own rectangle, which update writes.
 */
public class Tweener extends Track {
	public final j bounds = new j();
	private final float[] out = new float[4];

	public void set(Rectangle rect) {
		frames.clear();
		bounds.set(rect);
	}

	/** Appends a frame from `from` to `to` between start and end (repeat and reverse as in Track.append). */
	public void animate(Rectangle from, Rectangle to, float start, float end, d_2 interp, float repeat, boolean reverse) {
		// moveTo passes bounds itself; the copy records its present values, so the frame does not
		// follow bounds as update later changes it.
		append(copy(from), copy(to), start, end, interp, repeat, reverse);
	}

	public void animate(Rectangle from, Rectangle to, float start, float end, float repeat, boolean reverse) {
		animate(from, to, start, end, Tween.DEFAULT_INTERPOLATION, repeat, reverse);
	}

	/** Appends one run from the current bounds to `to`; before start the bounds stay where they are. */
	public void moveTo(Rectangle to, float start, float end, d_2 interp) {
		animate(bounds, to, start, end, interp, 1, false);
	}

	public void update(float time) {
		if (evaluate(time, out)) {
			bounds.set(out[0], out[1], out[2], out[3]);
		}
	}

	private static float[] copy(Rectangle rect) {
		// The order matches the set call in update, so each component maps back to the same field.
		return new float[] {rect.a, rect.b, rect.c_4, rect.d};
	}
}
