// Stand-in for Cloud Firestore. There is no server here: the documents live in memory for the life of
// the process, one map of documents per collection.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
	private final String databaseId;
	private final Map<String, Map<String, Map<String, Object>>> collections =
			new HashMap<String, Map<String, Map<String, Object>>>();

	private FirebaseFirestore(String databaseId) {
		this.databaseId = databaseId;
	}

	public static FirebaseFirestore newInstance(Context context, FirebaseApp app, Object authProvider, String databaseId,
			FirestoreMultiDbComponent registry, Object metadataProvider) {
		return new FirebaseFirestore(databaseId);
	}

	/**
	 * The path is not checked here, while Firestore rejects a null path and any path with an even
	 * number of segments.
	 */
	public CollectionReference collection(String collectionPath) {
		synchronized (collections) {
			Map<String, Map<String, Object>> documents = collections.get(collectionPath);
			if (documents == null) {
				documents = new LinkedHashMap<String, Map<String, Object>>();
				collections.put(collectionPath, documents);
			}
			return new CollectionReference(databaseId, collectionPath, documents);
		}
	}
}
