/*
 * Does nothing: both the constructor argument and the finished task are ignored.
 */
package app.android;

import c.c.b.b.a.g.a_2;
import c.c.b.b.a.g.r;

public class NoopReviewListener implements a_2<Void> {
	public NoopReviewListener(ReviewRequestListener listener) {
	}
	
	@Override
	public void a(r<Void> reviewTask) {
		
	}
}
