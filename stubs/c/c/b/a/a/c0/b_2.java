// Stand-in for Google Mobile Ads' RewardedAdCallback: what a shown rewarded ad reports, empty until
// overridden.
package c.c.b.a.a.c0;

public abstract class b_2 {
	public b_2() {
	}

	public void onRewardedAdOpened() {
	}

	public void onUserEarnedReward() {
	}

	public void onRewardedAdClosed() {
	}
}
