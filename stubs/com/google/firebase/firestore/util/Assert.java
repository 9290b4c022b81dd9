// Stand-in for Firestore's internal Assert (com.google.firebase.firestore.util.Assert).
package com.google.firebase.firestore.util;

public final class Assert {
	/** Throws when the condition is false. */
	public static void hardAssert(boolean condition, String message) {
		if (!condition) {
			throw new AssertionError(message);
		}
	}
}
