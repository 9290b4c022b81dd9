// Stand-in for Google Mobile Ads' request-parcel factory. The stand-in ad service reads nothing from
// the parcel, so it carries nothing.
package c.c.b.a.f.a;

import android.content.Context;

public class hj2 {
	public static RequestParcel a(Context context, lm2 request) {
		return new RequestParcel();
	}

	public static final class RequestParcel {
	}
}
