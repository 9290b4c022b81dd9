// Stand-in for Google Mobile Ads' wrapper of a RewardedAdCallback (what a shown ad reports).
package c.c.b.a.f.a;

import c.c.b.a.a.c0.b_2;

public class oi {
	public final b_2 a;

	public oi(b_2 callback) {
		this.a = callback;
	}
}
