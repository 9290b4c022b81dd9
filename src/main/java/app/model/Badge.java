/*
 * Physics object tagged with a palette colour, an index, a count and a scale, plus static helpers
 * for digit counts, folded angles and level-based sizes.
 */
package app.model;

import c.b.a.p.MathUtils;

public class Badge extends PhysicsObject {
	public Palette palette;
	public int index, count;
	public float scale;

	/**
	 * Counts decimal digits and adds one for a minus sign; zero returns 1, and -250 gives
	 * log10(250)+1 = 3.39, cast to 3, then 4.
	 */
	public static final int digitCount(int num) {
		if (num == 0) return 1;
		int digits =(int) (Math.log10(Math.abs(num)) + 1);
		if (num < 0) digits++;
		return digits;
	}

	/**
	 * Mirrors angles above 180 first, then subtracts from 180, so 270 becomes 90 and stays 90,
	 * while 30 becomes 150.
	 */
	public static final float foldAngle(float angle) {
		float result = (angle > 180f) ? 360f - angle : angle;
		return 180f - result;
	}

	public static final float sizeFor(int level) {
		return MathUtils.g(5f,10f,MathUtils.c(level-1,1,8)/8f);
	}

	public static enum EventType {
		Jump, BreakPop, NearDeathExperience, Contact, NewJumpee, LevelDone, Gem, Negative
	}

	public static enum Palette {
		Red, Brown, Blue, Green, Orange, Yellow, Pink, Cyan, Greenish, Purple, White, Black
	}
}
