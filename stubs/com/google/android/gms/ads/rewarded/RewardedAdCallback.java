// Stand-in for Google Mobile Ads' RewardedAdCallback (com.google.android.gms.ads.rewarded.RewardedAdCallback):
// what a shown rewarded ad reports, empty until overridden.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
	public RewardedAdCallback() {
	}

	public void onRewardedAdOpened() {
	}

	/**
	 * This takes no RewardItem, unlike the SDK's onUserEarnedReward.
	 */
	public void onUserEarnedReward() {
	}

	public void onRewardedAdClosed() {
	}
}
