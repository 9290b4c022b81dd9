// Stand-in for libGDX's ArrayMap (com.badlogic.gdx.utils.ArrayMap) under its short name c.b.a.t.b_2:
// keys and values in two parallel arrays. Fields (one spelling for every name): keys, values, size, and
// g and h = the two cached value iterators (their one caller makes them and hands them out in turn, to build
// a font's characters from a language's texts). Keys are never removed, so the order they were put in is
// kept whether the caller asks for an ordered map or not. Base of com.badlogic.gdx.utils.ArrayMap.
package c.b.a.t;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class b_2<K, V> {
	public K[] keys;
	public V[] values;
	public int size;
	/** The two cached value iterators (made and handed out in turn by their caller). */
	public c_2<V> g, h;

	public b_2() {
		this(true, 16);
	}

	@SuppressWarnings("unchecked")
	public b_2(boolean ordered, int capacity) {
		keys = (K[]) new Object[Math.max(capacity, 1)];
		values = (V[]) new Object[Math.max(capacity, 1)];
	}

	public int indexOfKey(K key) {
		for (int n = 0; n < size; n++) {
			K k = keys[n];
			if (key == null ? k == null : key.equals(k)) return n;
		}
		return -1;
	}

	/** Sets the value of key, adding the key at the end if it is new; returns its index. */
	@SuppressWarnings("unchecked")
	public int put(K key, V value) {
		int index = indexOfKey(key);
		if (key instanceof String && keys.getClass() == Object[].class) {
			// Callers read the keys field as String[] (as a typed ArrayMap gives it), so the keys are held in one.
			keys = (K[]) java.util.Arrays.copyOf(keys, keys.length, String[].class);
		}
		if (index == -1) {
			if (size == keys.length) {
				int cap = size * 2;
				keys = java.util.Arrays.copyOf(keys, cap);
				values = java.util.Arrays.copyOf(values, cap);
			}
			index = size++;
		}
		keys[index] = key;
		values[index] = value;
		return index;
	}

	/** put(key, value) */
	public int g(K key, V value) {
		return put(key, value);
	}

	public V get(K key) {
		return e(key, null);
	}

	/** get(key, defaultValue) */
	public V e(K key, V defaultValue) {
		int index = indexOfKey(key);
		return index == -1 ? defaultValue : values[index];
	}

	/** ArrayMap.Values: iterates the values of one map. Fields b = next index, c = valid. */
	public static class c_2<V> implements Iterable<V>, Iterator<V> {
		private final b_2<?, V> map;
		public int b;
		public boolean c = true;

		public c_2(b_2<?, V> map) {
			this.map = map;
		}

		@Override
		public boolean hasNext() {
			// The flag c is never read here; in libGDX hasNext and next throw once it is false,
			// which catches nested use of the cached iterators.
			return b < map.size;
		}

		@Override
		public V next() {
			if (b >= map.size) throw new NoSuchElementException("no value after the last");
			return map.values[b++];
		}

		@Override
		public Iterator<V> iterator() {
			return this;
		}
	}
}
