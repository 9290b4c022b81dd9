// Stand-in for Google Mobile Ads' request-parcel factory.
package c.c.b.a.f.a;

import android.content.Context;

public class hj2 {
	public static RequestParcel a(Context context, lm2 request) {
		return new RequestParcel(request);
	}

	public static final class RequestParcel {
		public final lm2 request;

		RequestParcel(lm2 request) {
			this.request = request;
		}
	}
}
