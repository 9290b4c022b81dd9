// Stand-in for libGDX's ObjectSet (com.badlogic.gdx.utils.ObjectSet) under its short name c.b.a.t.v: a
// set of objects, here a java.util.LinkedHashSet; its iterator is the nested class v.a_2.
package c.b.a.t;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class v<T> implements Iterable<T> {
	private final LinkedHashSet<T> set;

	public v() {
		this(51, 0.8f);
	}

	public v(int initialCapacity, float loadFactor) {
		// Keeps insertion order and accepts null, unlike libGDX's ObjectSet, which orders by hash
		// slot and rejects null.
		set = new LinkedHashSet<>(initialCapacity, loadFactor);
	}

	/** Adds the value; false when it was already there. */
	public boolean add(T value) {
		return set.add(value);
	}

	public boolean contains(T value) {
		return set.contains(value);
	}

	@Override
	public a_2<T> iterator() {
		return new a_2<>(set.iterator());
	}

	/** ObjectSet's iterator. */
	public static class a_2<T> implements Iterator<T> {
		private final Iterator<T> it;

		a_2(Iterator<T> it) {
			this.it = it;
		}

		@Override
		public boolean hasNext() {
			return it.hasNext();
		}

		@Override
		public T next() {
			return it.next();
		}
	}
}
