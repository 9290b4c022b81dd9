/*
 * Acts only when the finished task passes its e() check. It builds an Intent for
 * PlayCoreDialogWrapperActivity carrying the review info's confirmation intent, the window's
 * system UI visibility, and a result receiver made from reviewManager.b and a new completion
 * object. It starts that activity from the launcher, then registers a NoopReviewListener on the
 * completion's task with the executor held by e_2.
 */
package app.android;

import android.app.Activity;
import android.content.Intent;

import c.c.b.b.a.e.c_2;
import c.c.b.b.a.g.a_2;
import c.c.b.b.a.g.n;
import c.c.b.b.a.g.r;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.welvedex.jumpees.AndroidLauncher;

import java.util.concurrent.Executor;

/**
 * A listener for Google Play in-app review requests. Uses a noop callback.
 */
public class ReviewRequestListener implements a_2<ReviewInfo> {
	public final c_2 reviewManager;
	public final AndroidLauncher launcher;
	
	public ReviewRequestListener(AndroidLauncher launcher,
			c_2 reviewManager) {
		this.launcher = launcher;
		this.reviewManager = reviewManager;
	}
	
	@Override
	public void a(r<ReviewInfo> listenerTask) {
		if (listenerTask.e()) {
			ReviewInfo reviewInfo = listenerTask.d();
			c_2 reviewManager = this.reviewManager;
			Activity activity = this.launcher;
			Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
			intent.putExtra("confirmation_intent", reviewInfo.a());
			// Copies the launcher window's current system UI visibility into the wrapper
			// activity's window_flags extra.
			intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
			n completion = new n<>();
			intent.putExtra("result_receiver", new c.c.b.b.a.e.b_2(reviewManager.b, completion));
			activity.startActivity(intent);
			r reviewTask = completion.a;
			NoopReviewListener listener = new NoopReviewListener(this);
			Executor executor = c.c.b.b.a.g.e_2.a;
			reviewTask.b.a(new c.c.b.b.a.g.g<>(executor, listener));
			reviewTask.c();
		}
	}
}
