/*
 * Covers the timing, repeat and reverse of Tween, Tweener copying its targets, and the timeline of
 * a Carousel press.
 */
package app.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.Carousel;
import c.b.a.p.j;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import org.junit.Test;

public class TrackTest {
	@Test
	public void tweenBeforeBetweenAndAfterItsFrame() {
		Tween t = new Tween();
		t.set(0);
		t.configure(0, 10, 1, 3, Interpolation.a, 1, false);
		// With a range of 0 to 10 and the arguments 1 and 3, time 0.5 still gives 0, time 2 gives
		// 5, and time 9 holds 10.
		t.update(0.5f);
		assertEquals(0, t.value, 1e-4);
		t.update(2);
		assertEquals(5, t.value, 1e-4);
		t.update(9);
		assertEquals(10, t.value, 1e-4);
	}

	@Test
	public void repeatLoopsThenHolds() {
		Tween t = new Tween();
		t.configure(0, 10, 0, 2, Interpolation.a, -1, false);
		// A repeat of -1 keeps looping, so time 3 on a 2 s span is 1 s into the second pass, value
		// 5; a repeat of 3 on a 1 s span gives 5 at 2.5 and holds 10 after all three passes.
		t.update(3);
		assertEquals(5, t.value, 1e-4);
		t.set(0);
		t.configure(0, 10, 0, 1, Interpolation.a, 3, false);
		t.update(2.5f);
		assertEquals(5, t.value, 1e-4);
		t.update(7);
		assertEquals(10, t.value, 1e-4);
	}

	@Test
	public void reverseGoesThereAndBack() {
		Tween t = new Tween();
		t.configure(0, 10, 0, 1, Interpolation.a, 1, true);
		t.update(1f);
		assertEquals(10, t.value, 1e-4);
		t.update(1.5f);
		// Reversing rises to 10 by time 1 and comes back down: 5 at 1.5 and 0 by 3.
		assertEquals(5, t.value, 1e-4);
		t.update(3f);
		assertEquals(0, t.value, 1e-4);
	}

	@Test
	public void rectTrackCopiesWhatItIsGivenAndAppends() {
		Tweener r = new Tweener();
		Rectangle.tmp.set(0, 0, 10, 10);
		r.set(Rectangle.tmp);
		Rectangle.tmp.set(100, 0, 10, 10);
		r.moveTo(Rectangle.tmp, 0, 1, Interpolation.a);
		// Changing the shared Rectangle.tmp after the calls leaves the tween unchanged, so both
		// set and moveTo copy it.
		Rectangle.tmp.set(-1, -1, -1, -1);
		r.update(0.5f);
		assertEquals(50, r.bounds.a, 1e-4);
		assertEquals(10, r.bounds.c_4, 1e-4);
	}

	@Test
	public void carouselPressShowsForItsPressTime() {
		Carousel c = new Carousel();
		c.path.set(new j(10, 20, 100, 50));
		assertTrue(c.hit(60, 40));
		assertFalse(c.hit(500, 500));
		c.addFrame(3, 15, 25);
		assertEquals(5, c.offset.a, 1e-4);
		c.update(3.1f);
		assertTrue(c.timeline.mirrored);
		c.update(3.3f);
		assertFalse(c.timeline.mirrored);
	}
}
