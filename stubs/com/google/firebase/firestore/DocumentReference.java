// Stand-in for Firestore's DocumentReference (com.google.firebase.firestore.DocumentReference): the path of
// a stored document.
package com.google.firebase.firestore;

public class DocumentReference {
	private final String path;

	DocumentReference(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return path;
	}
}
