// Stand-in for libGDX's StringBuilder (com.badlogic.gdx.utils.StringBuilder) under its real name: a growable
// char buffer with public storage a (libGDX's chars) and b (libGDX's length), the one spelling every name
// reads. Base of the StringBuilder names: this <- c.b.a.t.h0.
// Methods under both names: m = setLength, a/c/e/b = append (int, Object, String, CharSequence).
package com.badlogic.gdx.utils;

public class StringBuilder implements CharSequence {
	/** The characters (libGDX's chars). */
	public char[] a;
	/** The text length (libGDX's length). */
	public int b;

	public StringBuilder() {
		this(16);
	}

	public StringBuilder(int capacity) {
		// A zero or negative capacity still gives a one-char buffer here, while libGDX's
		// StringBuilder throws NegativeArraySizeException for a negative one.
		a = new char[Math.max(capacity, 1)];
	}

	private void ensure(int capacity) {
		if (capacity > a.length) a = java.util.Arrays.copyOf(a, Math.max(capacity, a.length * 2 + 2));
	}

	/** Cuts the text to newLength, or pads it with '\0'. */
	public void setLength(int newLength) {
		if (newLength < 0) throw new StringIndexOutOfBoundsException(newLength);
		ensure(newLength);
		if (newLength > b) java.util.Arrays.fill(a, b, newLength, '\0');
		b = newLength;
	}

	/** setLength(newLength) */
	public void m(int newLength) {
		setLength(newLength);
	}

	/** Inserts text[start, end) at offset. */
	public StringBuilder insert(int offset, CharSequence text, int start, int end) {
		if (offset < 0 || offset > b) throw new StringIndexOutOfBoundsException(offset);
		String s = String.valueOf(text).substring(start, end);
		int n = s.length();
		ensure(b + n);
		System.arraycopy(a, offset, a, offset + n, b - offset);
		s.getChars(0, n, a, offset);
		b += n;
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
		return b;
	}

	@Override
	public char charAt(int index) {
		if (index < 0 || index >= b) throw new StringIndexOutOfBoundsException(index);
		return a[index];
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return toString().substring(start, end);
	}

	@Override
	public String toString() {
		return new String(a, 0, b);
	}
}
