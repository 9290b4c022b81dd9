// Stand-in for Firestore's instance registry (com.google.firebase.firestore.FirestoreMultiDbComponent: one
// FirebaseFirestore per database name). The fields b to e are what an instance is made from; in memory,
// only the database name matters.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public final class FirestoreMultiDbComponent {
	/** The instances by database name. */
	public final Map<String, FirebaseFirestore> a = new HashMap<String, FirebaseFirestore>();
	/** The app. */
	public final FirebaseApp b;
	/** The app's context: the stand-in's app has none. */
	public final Context c = null;
	/** The auth provider: none here. */
	public final Object d = null;
	/** The metadata provider: none here. */
	public final Object e = null;

	public FirestoreMultiDbComponent(FirebaseApp app) {
		this.b = app;
	}
}
