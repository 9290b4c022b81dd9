// Stand-in for Google Mobile Ads' AdView (the banner). No ad server can be reached here: the banner is
// an empty View, and a load reports to its listener on the main looper.
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class h extends View {
	/** -1: loads succeed. Any other value: loads fail with this error code. */
	public static int loadErrorCode = -1;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private c_2 adListener;

	public h(Context context) {
		super(context);
	}

	/** The banner shows nothing, so its size is not kept. */
	public void setAdSize(f adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(c_2 adListener) {
		this.adListener = adListener;
	}

	/** loadAd: the result reaches the listener after this call has returned. */
	public void a(e_2 request) {
		// The result comes from loadErrorCode as it stands at this call, not from an ad server as
		// with the real AdView.
		final int errorCode = loadErrorCode;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				c_2 listener = adListener;
				if (errorCode == -1) {
					Log.i("Ads", "Banner ad loaded (" + adUnitId + ")");
					if (listener != null) listener.C();
				} else {
					Log.i("Ads", "Banner ad failed to load (" + adUnitId + "): error " + errorCode);
					if (listener != null) listener.s(new m(errorCode));
				}
			}
		});
	}
}
