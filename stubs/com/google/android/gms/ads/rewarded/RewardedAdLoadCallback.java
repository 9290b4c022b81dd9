// Stand-in for Google Mobile Ads' RewardedAdLoadCallback
// (com.google.android.gms.ads.rewarded.RewardedAdLoadCallback): what a rewarded ad's load reports, empty
// until overridden.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
	public RewardedAdLoadCallback() {
	}

	/**
	 * A failed load has no callback here, unlike in the SDK.
	 */
	public void onRewardedAdLoaded() {
	}
}
