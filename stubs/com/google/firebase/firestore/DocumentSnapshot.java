// Stand-in for Firestore's DocumentSnapshot (com.google.firebase.firestore.DocumentSnapshot): a document's
// id and a copy of its data.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
	final String id;
	final Map<String, Object> data;

	DocumentSnapshot(String id, Map<String, Object> data) {
		this.id = id;
		this.data = data;
	}

	/** A fresh map each time. */
	public Map<String, Object> getData(ServerTimestampBehavior serverTimestampBehavior) {
		// The behavior argument is ignored here, while Firestore uses it for server timestamps
		// that are still pending.
		return Query.copyMap(data);
	}

	public enum ServerTimestampBehavior {
		NONE
	}
}
