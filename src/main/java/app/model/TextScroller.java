/*
 * Steps target toward current by about a quarter of the gap at a time, each step timed against
 * lastTime over 0.1 time units through progress, with changeStart recording how many trailing
 * characters the step changes.
 */
package app.model;

import c.b.a.p.MathUtils;
import com.badlogic.gdx.utils.StringBuilder;

public class TextScroller {
	public final transient StringBuilder fromBuffer;
	public final transient StringBuilder toBuffer;

	public int current, target, pending;
	public float progress;
	public int changeStart;
	public float lastTime;

	public TextScroller() {
		fromBuffer = new StringBuilder(6);
		toBuffer = new StringBuilder(6);
		current = target = pending = 0;
		progress = 0f;
		changeStart = 0;
		lastTime = 0f;
	}

	public void advance(float time) {
		// Same test as isSettled: nothing to do once target reaches current and progress is 0.
		if (current == target && progress == 0f) return;
		if (target == pending) {
			if (progress > 0f) {
				// After a step lands, progress falls from 1 over the next 0.1 time units while
				// lastTime stays put.
				progress = MathUtils.b(1f - (time - lastTime)/.1f,0f,1f);
				return;
			}
			// A quarter of the gap plus one, minus one if that is a multiple of 10: a gap of 36
			// gives 10, then 9. With current 0 and target and pending 40, the step is -11, so
			// pending becomes 29.
			int delta = Math.abs(current-target)/4 + 1;
			if (delta%10 == 0) delta -= 1;
			if (target > current) delta *= -1;
			pending += delta;
			fromBuffer.m(0);
			fromBuffer.a(target);
			int start,offset = fromBuffer.b;
			toBuffer.m(0);
			toBuffer.a(pending);
			// Different lengths make the longer length the change start; equal lengths count
			// differing trailing characters.
			if (offset != (start = toBuffer.b))
				 start = Math.max(offset,start);
			else {
				// count differing characters from the end up to the first equal one
				start = 0;
				while (--offset >= 0 && fromBuffer.charAt(offset) != toBuffer.charAt(offset))
					start++;
			}
			changeStart = start;
		} else {
			// target only takes pending's value once b's result reaches 1.
			if (!((progress = MathUtils.b((time - lastTime)/.1f,0f,1f)) >= 1f)) return;
			target = pending;
		}
		// Each phase is timed from here, after starting or finishing a step.
		lastTime = time;
	}

	public boolean isSettled() {
		return current == target && progress == 0f;
	}
}
