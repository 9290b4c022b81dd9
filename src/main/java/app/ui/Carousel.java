/*
 * A pressable element animated through a Timeline. addFrame records the press time and offset,
 * then appends a 1-to-1 frame lasting the press time and a 0-to-0 frame lasting one unit. update
 * finds the frame whose span covers the value it gets and applies an interpolated value to the
 * timeline. hit pads the path bounds by getHitPadding.
 */
package app.ui;

import c.b.a.p.d_2;
import c.b.a.p.j;
import c.b.a.p.k;
import c.b.a.p.l;
import c.b.a.t.a_2;
import app.anim.Meter;
import app.anim.Timeline;

public class Carousel extends Meter {
	public final Timeline timeline;
	public final j bounds;
	public float time;
	public final l offset;
	public boolean enabled;
	public float pressDuration;
	
	public Carousel() {
		timeline = new Timeline(false);
		bounds = new j();
		offset = new l();
		enabled = true;
		pressDuration = .2f;
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		// Find the frame covering the given time, falling back to the last one
		a_2<Timeline.Frame> frames = timeline.frames;
		int count = frames.b;
		Timeline.Frame frame;
		if (count == 1) {
			frame = frames.get(0);
		} else {
			frame = null;
			for (int index = 0; index < count; index++) {
				Timeline.Frame candidate = frames.get(index);
				// A frame's span is end minus start, doubled when reversed and multiplied by any
				// positive speed; start 3, end 3.2, reversed, speed 1 covers 3 to 3.4. When
				// several frames match, the last one wins.
				float length = candidate.end - candidate.start;
				if (candidate.reversed) {
					length *= 2.0F;
				}
				if (candidate.speed > 0.0F) {
					length *= candidate.speed;
				}
				if (delta >= candidate.start && delta <= length + candidate.start) {
					frame = candidate;
				}
			}
			if (frame == null) {
				frame = frames.get(frames.b - 1);
			}
		}
		float from = frame.from ? 1.0F : 0.0F;
		float to = frame.to ? 1.0F : 0.0F;
		if (from == to) {
			timeline.apply(from);
		} else {
			float start = frame.start;
			d_2 interp = frame.interp;
			float value;
			if (delta <= start) {
				value = interp.b(from, to, 0.0F);
			} else {
				float length = frame.end - start;
				// Progress is the fraction of the span passed, so delta 3.1 in a 3 to 3.2 frame
				// gives 0.5; a positive speed caps it.
				float progress = (delta - start) / (frame.reversed ? length * 2.0F : length);
				float limited = frame.speed;
				if (!(progress > limited) || !(limited > 0.0F)) {
					limited = progress;
				}
				// Keep only the fractional part of the progress once past the first cycle
				float alpha = 1.0F;
				// A whole-number progress such as 2.0 leaves 0 here, and alpha stays at 1.
				if (limited > 1.0F) {
					limited -= (int) limited;
					if (limited != 0.0F) {
						alpha = limited;
					}
				} else {
					alpha = limited;
				}
				// A reversed frame goes from-to-to over the first half and back over the second;
				// alpha 0.75 interpolates from to toward from at 0.5.
				if (frame.reversed) {
					if (!(alpha <= 0.5F)) {
						value = interp.b(to, from, (alpha - 0.5F) / 0.5F);
					} else {
						value = interp.b(from, to, alpha / 0.5F);
					}
				} else {
					value = interp.b(from, to, alpha);
				}
			}
			timeline.apply(value);
		}
	}

	public void addFrame(float time, float x, float y) {
		j projection = path.bounds;
		offset.a = x - projection.a;
		offset.b = y - projection.b;
		this.time = time;
		// This adds a 1-to-1 frame lasting getPressTime and then a 0-to-0 frame lasting 1. At time
		// 3 with the default 0.2, these cover 3 to 3.2 and 3.2 to 4.2.
		float end = time + getPressTime();
		timeline.addFrame(true, true, time, end,
				timeline.DEFAULT_INTERPOLATION, 1.0F, false);
		Timeline.Frame f = timeline.newFrame();
		f.from = false;
		f.to = false;
		f.start = end;
		f.end = end + 1.0F;
		f.speed = 1.0F;
		f.reversed = false;
		f.interp = timeline.DEFAULT_INTERPOLATION;
		timeline.frames.c(f);
	}

	public k getBounds() {
		j projection = path.bounds;
		// Each side is padded by getHitPadding times the path bounds' c_4 and d: values 2 and 1
		// give padding 0.3 and 0.15, so bounds.c receives -0.3, -0.15, 2.6, 1.3.
		float mouseRange = this.getHitPadding() * projection.c_4;
		float mouseRange2 = this.getHitPadding() * projection.d;
		bounds.c(-mouseRange, -mouseRange2, projection.c_4 + 2 * mouseRange,
				projection.d + 2 * mouseRange2);
		return bounds;
	}

	public boolean hit(float x, float y) {
		j projection = path.bounds;
		x = x - projection.a;
		y = y - projection.b;
		k bounds = getBounds();
		if (bounds.a(x, y)) {
			return true;
		}
		return false;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public float getHitPadding() {
		return .15f;
	}

	/** How long a press shows the pressed image; subclasses may give their own. */
	public float getPressTime() {
		return pressDuration;
	}
}
