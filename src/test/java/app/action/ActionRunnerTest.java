/*
 * Tests ActionRunner.step over chains of actions linked through getNext. Each link is a Timed,
 * which adds up every delta it is given and reports a fixed duration. The checks cover a step that
 * outlasts the current action, canAdvance holding the chain, and an act that calls switchTo in the
 * middle of a step.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ActionRunnerTest {
	static class Timed extends Action {
		Action next;
		final float duration;
		float acted;

		Timed(String name, float duration) {
			super(name);
			this.duration = duration;
		}

		@Override
		public Action getNext() {
			return next;
		}

		@Override
		public float getDuration() {
			return duration;
		}

		@Override
		public void act(float delta) {
			acted += delta;
		}
	}

	@Test
	public void timedActionHandsTheRestOfTheDeltaToTheNext() {
		Timed first = new Timed("first", 1f);
		Timed second = new Timed("second", -1f);
		first.next = second;
		ActionRunner runner = new ActionRunner("runner", first);
		// The 1.5 s step gives first its full 1 s, then starts second at time 1 and gives it the
		// remaining 0.5 s; with a duration of -1, second takes everything left.
		runner.step(1.5f);
		assertSame(second, runner.current);
		assertSame(first, runner.previous);
		assertEquals(1f, first.acted, 1e-6f);
		assertEquals(0.5f, second.acted, 1e-6f);
		assertEquals(1f, second.startTime, 1e-6f);
		assertEquals(1.5f, runner.time, 1e-6f);
	}

	@Test
	public void canAdvanceFalseEndsTheChain() {
		Timed first = new Timed("first", 1f);
		Timed second = new Timed("second", 1f) {
			@Override
			public boolean canAdvance() {
				return false;
			}
		};
		Timed third = new Timed("third", -1f);
		first.next = second;
		second.next = third;
		ActionRunner runner = new ActionRunner("runner", first);
		// First takes its 1 s, then the chain stops on second with nothing acted and the other 2 s
		// unused; the next 3 s step gives second its 1 s and third the last 2 s.
		runner.step(3f);
		assertSame(second, runner.current);
		assertEquals(0f, second.acted, 1e-6f);
		runner.step(3f);
		assertSame(third, runner.current);
		assertEquals(1f, second.acted, 1e-6f);
		assertEquals(2f, third.acted, 1e-6f);
	}

	@Test
	public void anActThatSwitchesIsNotSwitchedAgain() {
		Timed other = new Timed("other", -1f);
		Timed timedNext = new Timed("timedNext", -1f);
		final ActionRunner[] holder = new ActionRunner[1];
		Timed first = new Timed("first", 1f) {
			@Override
			public void act(float delta) {
				super.act(delta);
				// The runner follows this switch instead of moving on to timedNext, so other gets
				// the 1 s left after first's 1 s.
				holder[0].switchTo(other);
			}
		};
		first.next = timedNext;
		holder[0] = new ActionRunner("runner", first);
		holder[0].step(2f);
		assertSame(other, holder[0].current);
		assertEquals(0f, timedNext.acted, 1e-6f);
		assertEquals(1f, other.acted, 1e-6f);
	}
}
