// Stand-in for libGDX's StringBuilder (com.badlogic.gdx.utils.StringBuilder) under its real name: a growable
// char buffer with public storage chars and length. Base of the StringBuilder names:
// this <- c.b.a.t.StringBuilder (adds the obfuscated length b) <- c.b.a.t.h0 (adds the obfuscated chars a).
// Methods under both names: m = setLength, a/c/e/b = append (int, Object, String, CharSequence).
package com.badlogic.gdx.utils;

public class StringBuilder implements CharSequence {
	public char[] chars;
	public int length;

	public StringBuilder() {
		this(16);
	}

	public StringBuilder(int capacity) {
		setChars(new char[Math.max(capacity, 1)]);
	}

	/**
	 * Brings every field spelling up to date; only the subclasses hold a second one. Call it before
	 * reading the fields of a buffer another class may have written.
	 */
	public void sync() {
	}

	/** Stores the buffer under every field spelling. */
	protected void setChars(char[] c) {
		chars = c;
	}

	/** Stores the length under every field spelling. */
	protected void setCount(int n) {
		length = n;
	}

	private void ensure(int capacity) {
		if (capacity > chars.length) setChars(java.util.Arrays.copyOf(chars, Math.max(capacity, chars.length * 2 + 2)));
	}

	/** Cuts the text to newLength, or pads it with '\0'. */
	public void setLength(int newLength) {
		sync();
		if (newLength < 0) throw new StringIndexOutOfBoundsException(newLength);
		ensure(newLength);
		if (newLength > length) java.util.Arrays.fill(chars, length, newLength, '\0');
		setCount(newLength);
	}

	/** setLength(newLength) */
	public void m(int newLength) {
		setLength(newLength);
	}

	/** Inserts text[start, end) at offset. */
	public StringBuilder insert(int offset, CharSequence text, int start, int end) {
		sync();
		if (offset < 0 || offset > length) throw new StringIndexOutOfBoundsException(offset);
		String s = String.valueOf(text).substring(start, end);
		int n = s.length();
		ensure(length + n);
		System.arraycopy(chars, offset, chars, offset + n, length - offset);
		s.getChars(0, n, chars, offset);
		setCount(length + n);
		return this;
	}

	/** Appends the text (null appends "null"). */
	public StringBuilder append(CharSequence text) {
		return insert(length(), text == null ? "null" : text, 0, text == null ? 4 : text.length());
	}

	public StringBuilder append(String text) {
		return append((CharSequence) text);
	}

	public StringBuilder append(int value) {
		return append(Integer.toString(value));
	}

	public StringBuilder append(char value) {
		return append(String.valueOf(value));
	}

	/** append(int) */
	public StringBuilder a(int value) {
		return append(value);
	}

	/** append(Object) */
	public StringBuilder c(Object value) {
		return append(String.valueOf(value));
	}

	/** append(String) */
	public StringBuilder e(String value) {
		return append(value);
	}

	/** append(CharSequence) */
	public StringBuilder b(CharSequence value) {
		return append(value);
	}

	@Override
	public int length() {
		sync();
		return length;
	}

	@Override
	public char charAt(int index) {
		sync();
		if (index < 0 || index >= length) throw new StringIndexOutOfBoundsException(index);
		return chars[index];
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return toString().substring(start, end);
	}

	@Override
	public String toString() {
		sync();
		return new String(chars, 0, length);
	}
}
