package app.android;

import c.c.b.a.a.c0.c_2;

import com.welvedex.jumpees.AndroidLauncher;

public class InterstitialListener extends c_2 {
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
