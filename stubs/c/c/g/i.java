// Stand-in for protobuf's ByteString: an immutable copy of some bytes.
package c.c.g;

import java.util.Arrays;

public final class i {
	private final byte[] bytes;

	private i(byte[] bytes) {
		this.bytes = bytes;
	}

	/** copyFrom */
	public static i i(byte[] bytes, int offset, int size) {
		return new i(Arrays.copyOfRange(bytes, offset, offset + size));
	}

	/** toByteArray: a copy. */
	public byte[] L() {
		return bytes.clone();
	}
}
