// Stand-in for Firestore's QuerySnapshot (com.google.firebase.firestore.QuerySnapshot): the documents a
// query found, in order.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
	private final List<QueryDocumentSnapshot> documents;

	QuerySnapshot(List<QueryDocumentSnapshot> documents) {
		this.documents = documents;
	}

	@Override
	public Iterator<QueryDocumentSnapshot> iterator() {
		return Collections.unmodifiableList(documents).iterator();
	}
}
