// Stand-in for Firestore's CollectionReference (com.google.firebase.firestore.CollectionReference): a query
// over all of the collection's documents.
package com.google.firebase.firestore;

import android.util.Log;

import c.c.b.a.i.a0;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.Map;

public class CollectionReference extends Query {
	private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom random = new SecureRandom();

	private final String databaseId;

	/** documents: the collection's stored documents by id, shared by every reference to it. */
	public CollectionReference(String databaseId, String path, Map<String, Map<String, Object>> documents) {
		super(path, documents, null, null, -1L);
		this.databaseId = databaseId;
	}

	/** Stores a copy of the data under a new random id. */
	public Task<DocumentReference> add(Map<String, Object> data) {
		StringBuilder id = new StringBuilder();
		for (int i = 0; i < 20; i++) {
			id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
		}
		Map<String, Object> stored = copyMap(data);
		synchronized (documents) {
			documents.put(id.toString(), stored);
		}
		Log.i("Firestore", "add " + databaseId + "/" + path + "/" + id + " " + stored);
		// The task is already complete before add returns, while Firestore's add gives a task that
		// completes once the write is committed.
		a0<DocumentReference> task = new a0<DocumentReference>();
		task.setResult(new DocumentReference(path + "/" + id));
		return task;
	}
}
