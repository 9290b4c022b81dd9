// Stand-in for Play Core's ReviewInfo: what the review dialog needs to start the store's confirmation
// flow (its PendingIntent).
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
	private final PendingIntent confirmationIntent;

	public ReviewInfo(PendingIntent confirmationIntent) {
		this.confirmationIntent = confirmationIntent;
	}

	/** The confirmation flow's PendingIntent (null: none). */
	public PendingIntent a() {
		return confirmationIntent;
	}
}
