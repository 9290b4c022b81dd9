// Stand-in for libGDX's GdxRuntimeException (com.badlogic.gdx.utils.GdxRuntimeException): an unchecked
// exception with a message.
package com.badlogic.gdx.utils;

public class GdxRuntimeException extends RuntimeException {
	public GdxRuntimeException(String message) {
		super(message);
	}

	public GdxRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
