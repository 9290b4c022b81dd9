// Stand-in for libGDX's Array (com.badlogic.gdx.utils.Array) under its real name: a resizable, ordered
// array. Base of the Array names: this <- c.b.a.t.Array <- c.b.a.t.a_2 (objects are made as a_2 where the
// code names it). The item count is the public field b (libGDX's size), the one spelling every name reads.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class Array<T> implements Iterable<T> {
	public T[] items;
	/** The item count (libGDX's size). */
	public int b;
	public boolean ordered;

	public Array() {
		this(true, 16);
	}

	@SuppressWarnings("unchecked")
	public Array(boolean ordered, int capacity) {
		this.ordered = ordered;
		items = (T[]) new Object[Math.max(capacity, 1)];
	}

	public void add(T value) {
		if (b == items.length) items = java.util.Arrays.copyOf(items, b * 2);
		items[b] = value;
		b++;
	}

	/** add(value) */
	public void c(T value) {
		add(value);
	}

	public void addAll(Array<? extends T> other) {
		for (int n = 0; n < other.b; n++)
			add(other.items[n]);
	}

	public T get(int index) {
		if (index >= b) throw new IndexOutOfBoundsException("no item " + index + " among " + b);
		return items[index];
	}

	/** Removes and returns the last item. */
	public T pop() {
		if (b == 0) throw new IllegalStateException("nothing to pop");
		T item = items[b - 1];
		items[b - 1] = null;
		b--;
		return item;
	}

	/** Removes the item at index; an unordered array moves its last item into the gap. */
	public T removeIndex(int index) {
		if (index >= b) throw new IndexOutOfBoundsException("no item " + index + " among " + b);
		T value = items[index];
		int last = b - 1;
		if (ordered)
			System.arraycopy(items, index + 1, items, index, last - index);
		else
			items[index] = items[last];
		items[last] = null;
		b = last;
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
		for (int n = 0; n < b; n++) {
			T item = items[n];
			if (identity || value == null ? item == value : value.equals(item)) return n;
		}
		return -1;
	}

	public void clear() {
		java.util.Arrays.fill(items, 0, b, null);
		b = 0;
	}

	@Override
	public Iterator<T> iterator() {
		// Each call gives a new iterator, so loops can nest; libGDX's Array reuses two iterators,
		// and a third nested loop makes an outer one throw.
		return new Iterator<T>() {
			int index;

			@Override
			public boolean hasNext() {
				return index < b;
			}

			@Override
			public T next() {
				if (index >= b) throw new NoSuchElementException("no item after the last");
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
		for (int n = 0; n < b; n++) {
			if (n > 0) sb.append(", ");
			sb.append(items[n]);
		}
		return sb.append(']').toString();
	}
}
