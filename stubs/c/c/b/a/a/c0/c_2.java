// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: what a rewarded ad's load reports, empty until
// overridden.
package c.c.b.a.a.c0;

public abstract class c_2 {
	public c_2() {
	}

	public void onRewardedAdLoaded() {
	}
}
