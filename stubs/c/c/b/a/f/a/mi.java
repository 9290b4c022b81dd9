// Stand-in for Google Mobile Ads' rewarded ad internals. There is no ad server here: a load succeeds and
// a shown ad reports opened, reward earned (unless earnsReward is off) and closed. Every report reaches
// its callback on the main looper, after the call that asked for it has returned.
package c.c.b.a.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class mi {
	public final Ad a;
	public final Context b;

	public mi(Context context, String adUnitId) {
		this.b = context;
		this.a = new Ad(adUnitId);
	}

	/** true: a shown ad is watched to the end and earns its reward; false: it is closed early. */
	public static boolean earnsReward = true;

	public static final class Ad {
		private final Handler mainHandler = new Handler(Looper.getMainLooper());
		private final String adUnitId;
		private boolean loaded;
		private RewardedAdCallback showCallback;

		Ad(String adUnitId) {
			this.adUnitId = adUnitId;
		}

		/** isLoaded */
		public boolean R() throws RemoteException {
			return loaded;
		}

		/** Sets the callback for the ad's show. */
		public void K2(oi callback) throws RemoteException {
			showCallback = callback.a;
		}

		/** Loads the ad. */
		public void w6(hj2.RequestParcel request, final si callback) throws RemoteException {
			// Every load here succeeds, so onRewardedAdFailedToLoad is never called, unlike the
			// real rewarded ad when no ad is served.
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					loaded = true;
					Log.i("Ads", "Rewarded ad loaded (" + adUnitId + ")");
					callback.a.onRewardedAdLoaded();
				}
			});
		}

		/** Shows the ad over the wrapped activity; an ad shows once. */
		public void d4(c.c.b.a.d.b_2<?> activity) throws RemoteException {
			if (!loaded) {
				return;
			}
			loaded = false;
			final RewardedAdCallback callback = showCallback;
			final boolean earned = earnsReward;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Log.i("Ads", "Rewarded ad shown (" + adUnitId + "): opened, " + (earned ? "reward earned, " : "") + "closed");
					if (callback != null) {
						callback.onRewardedAdOpened();
						if (earned) callback.onUserEarnedReward();
						callback.onRewardedAdClosed();
					}
				}
			});
		}
	}
}
