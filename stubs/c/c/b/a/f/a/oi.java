// Stand-in for Google Mobile Ads' wrapper of a RewardedAdCallback (what a shown ad reports).
package c.c.b.a.f.a;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class oi {
	public final RewardedAdCallback a;

	public oi(RewardedAdCallback callback) {
		this.a = callback;
	}
}
