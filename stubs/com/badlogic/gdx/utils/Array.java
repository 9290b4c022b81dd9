// Stand-in for libGDX's Array (com.badlogic.gdx.utils.Array) under its real name: a resizable, ordered
// array with the public count `size`. Base of the Array names: this <- c.b.a.t.Array <- c.b.a.t.a_2; the
// subclasses add the obfuscated field b (= size), which every change here keeps equal to size.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class Array<T> implements Iterable<T> {
	public T[] items;
	public int size;
	public boolean ordered;

	public Array() {
		this(true, 16);
	}

	@SuppressWarnings("unchecked")
	public Array(boolean ordered, int capacity) {
		this.ordered = ordered;
		items = (T[]) new Object[Math.max(capacity, 1)];
	}

	/** Sets the count; subclasses mirror it in their own field spelling. */
	protected void setSize(int n) {
		size = n;
	}

	public void add(T value) {
		if (size == items.length) items = java.util.Arrays.copyOf(items, Math.max(8, size * 7 / 4));
		items[size] = value;
		setSize(size + 1);
	}

	/** add(value) */
	public void c(T value) {
		add(value);
	}

	public void addAll(Array<? extends T> other) {
		for (int n = 0; n < other.size; n++)
			add(other.items[n]);
	}

	public T get(int index) {
		if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		return items[index];
	}

	/** Removes and returns the last item. */
	public T pop() {
		if (size == 0) throw new IllegalStateException("Array is empty.");
		T item = items[size - 1];
		items[size - 1] = null;
		setSize(size - 1);
		return item;
	}

	/** Removes the item at index; an unordered array moves its last item into the gap. */
	public T removeIndex(int index) {
		if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		T value = items[index];
		int last = size - 1;
		if (ordered)
			System.arraycopy(items, index + 1, items, index, last - index);
		else
			items[index] = items[last];
		items[last] = null;
		setSize(last);
		return value;
	}

	/** removeIndex(index) */
	public T p(int index) {
		return removeIndex(index);
	}

	/** contains(value, identity): identity compares with ==, otherwise with equals. */
	public boolean h(T value, boolean identity) {
		return indexOf(value, identity) >= 0;
	}

	/** removeValue(value, identity): removes the first match and tells whether there was one. */
	public boolean v(T value, boolean identity) {
		int index = indexOf(value, identity);
		if (index < 0) return false;
		removeIndex(index);
		return true;
	}

	public int indexOf(T value, boolean identity) {
		for (int n = 0; n < size; n++) {
			T item = items[n];
			if (identity || value == null ? item == value : value.equals(item)) return n;
		}
		return -1;
	}

	public void clear() {
		java.util.Arrays.fill(items, 0, size, null);
		setSize(0);
	}

	@Override
	public Iterator<T> iterator() {
		return new Iterator<T>() {
			int index;

			@Override
			public boolean hasNext() {
				return index < size;
			}

			@Override
			public T next() {
				if (index >= size) throw new NoSuchElementException(String.valueOf(index));
				return items[index++];
			}

			@Override
			public void remove() {
				removeIndex(--index);
			}
		};
	}

	@Override
	public String toString() {
		java.lang.StringBuilder sb = new java.lang.StringBuilder("[");
		for (int n = 0; n < size; n++) {
			if (n > 0) sb.append(", ");
			sb.append(items[n]);
		}
		return sb.append(']').toString();
	}
}
