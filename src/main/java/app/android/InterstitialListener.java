/*
 * Rewarded-ad load callback that sets the launcher's rewardedAdLoaded flag when an ad loads,
 * keeping the launcher and the ad unit id it was built with.
 */
package app.android;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.welvedex.jumpees.AndroidLauncher;

public class InterstitialListener extends RewardedAdLoadCallback {
	public final AndroidLauncher launcher;
	/**
	 * Stores the launcher and ad unit id.
	 */
	public final String adUnitId;

	public InterstitialListener(AndroidLauncher launcher, String adUnitId) {
		this.launcher = launcher;
		this.adUnitId = adUnitId;
	}

	@Override
	public void onRewardedAdLoaded() {
		launcher.rewardedAdLoaded = true;
	}

}
