// Stand-in for protobuf's ByteString (com.google.protobuf.ByteString): an immutable copy of some bytes.
package com.google.protobuf;

import java.util.Arrays;

public final class ByteString {
	private final byte[] bytes;

	private ByteString(byte[] bytes) {
		this.bytes = bytes;
	}

	public static ByteString copyFrom(byte[] bytes, int offset, int size) {
		// A range past the end is padded with zeros here, while protobuf's copyFrom throws
		// IndexOutOfBoundsException.
		return new ByteString(Arrays.copyOfRange(bytes, offset, offset + size));
	}

	/** A copy. */
	public byte[] toByteArray() {
		return bytes.clone();
	}
}
