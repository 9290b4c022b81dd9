// Stand-in for Google Mobile Ads' wrapper of a RewardedAdLoadCallback (what a load reports).
package c.c.b.a.f.a;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class si {
	public final RewardedAdLoadCallback a;

	public si(RewardedAdLoadCallback callback) {
		this.a = callback;
	}
}
