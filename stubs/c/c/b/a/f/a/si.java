// Stand-in for Google Mobile Ads' wrapper of a RewardedAdLoadCallback (what a load reports).
package c.c.b.a.f.a;

import c.c.b.a.a.c0.c_2;

public class si {
	public final c_2 a;

	public si(c_2 callback) {
		this.a = callback;
	}
}
