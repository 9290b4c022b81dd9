// Stand-in for libGDX's BufferUtils (com.badlogic.gdx.utils.BufferUtils). f(n) = newIntBuffer: a direct
// IntBuffer of n ints in native byte order, as GL calls take it.
package com.badlogic.gdx.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class BufferUtils {
	public static IntBuffer newIntBuffer(int numInts) {
		return ByteBuffer.allocateDirect(numInts * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
	}

	/** newIntBuffer(numInts) */
	public static IntBuffer f(int numInts) {
		return newIntBuffer(numInts);
	}
}
