// Stand-in for Firestore's Blob (com.google.firebase.firestore.Blob): bytes held as a ByteString (which
// copies them in and out).
package com.google.firebase.firestore;

import com.google.protobuf.ByteString;

public class Blob {
	private final ByteString bytes;

	/**
	 * This constructor is public here, while Firestore's Blob is made through fromBytes or
	 * fromByteString.
	 */
	public Blob(ByteString bytes) {
		this.bytes = bytes;
	}

	public byte[] toBytes() {
		return bytes.toByteArray();
	}

	@Override
	public String toString() {
		return "Blob(" + toBytes().length + " bytes)";
	}
}
