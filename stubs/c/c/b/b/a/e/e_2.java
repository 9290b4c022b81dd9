// Stand-in for Play Core's in-app review request: it completes its task with a ReviewInfo. Without a
// Play Store there is no confirmation flow, so the ReviewInfo carries no PendingIntent.
package c.c.b.b.a.e;

import c.c.b.b.a.g.n;

import com.google.android.play.core.review.ReviewInfo;

public class e_2 {
	private final g service;
	private final n<ReviewInfo> result;

	/** first: the caller's task source; result: the one this request completes (callers pass the same). */
	public e_2(g service, n<ReviewInfo> first, n<ReviewInfo> result) {
		this.service = service;
		this.result = result;
	}

	public void run() {
		g.c_4.b(4, "In-app review request for %s answered", new Object[]{service.b});
		result.setResult(new ReviewInfo(null));
	}
}
