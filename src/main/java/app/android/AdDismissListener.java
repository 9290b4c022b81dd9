package app.android;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import com.welvedex.jumpees.AndroidLauncher;

public class AdDismissListener extends RewardedAdCallback {
	public final AndroidLauncher launcher;
	
	/**
	 * Holds only the launcher.
	 */
	public AdDismissListener(AndroidLauncher launcher) {
		this.launcher = launcher;
	}
	
	@Override
	public void onUserEarnedReward() {
		launcher.gameHelper.controller.rewardActive = true;
	}
	
	/** An earned reward leads to REWARD, otherwise back to GAME; a new ad is then loaded. */
	@Override
	public void onRewardedAdClosed() {
		app.game.controller.MainController controller = launcher.gameHelper.controller;
		controller.stateMachine.switchTo(controller.rewardActive ? controller.rewardState : controller.gameState);
		launcher.handler.sendEmptyMessage(2);
	}
	
}
