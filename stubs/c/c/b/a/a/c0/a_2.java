// Stand-in for Google Mobile Ads' RewardedAd (the legacy one built from a context and an ad unit id).
package c.c.b.a.a.c0;

import android.content.Context;

import c.c.b.a.f.a.mi;

public final class a_2 {
	/** The ad's internals: loading, showing and the loaded flag. */
	public final mi a;

	public a_2(Context context, String adUnitId) {
		a = new mi(context, adUnitId);
	}
}
