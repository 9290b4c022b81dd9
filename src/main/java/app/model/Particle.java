/*
 * Particles that slide along one axis, their position wrapping to restart from origin once per
 * period.
 */
package app.model;

import c.b.a.t.Array;

public class Particle {
	public float origin;
	public float position;
	public float alpha;
	public float amplitude;
	public float halfRange;
	public float speed;
	public float period;
	public float phase;

	/**
	 * Sets each position to origin plus speed times time modulo period; a zero period falls back
	 * to 2*(amplitude+halfRange). Origin 1, speed 3, time 2, amplitude 1, halfRange 1 gives period
	 * 4, 6%4 = 2, position 3.
	 */
	public static void advanceAll (Array<Particle> particles,float time) {
		float origin,move,period;
		Particle p;

		for (int i = 0,count = particles.b;i < count;i++) {
			p = particles.get(i);
			origin = p.origin;
			move = p.speed*time;
			period = p.period;
			if (period == 0f) period = 2f*(p.amplitude + p.halfRange);
			p.position = origin + move%period;
		}
	}
}
