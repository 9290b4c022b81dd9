// Stand-in for libGDX's LongMap (com.badlogic.gdx.utils.LongMap), as the Box2D world uses it to find its
// bodies, fixtures and joints by address: a map from long keys, here a java.util.LinkedHashMap.
// Short names: h = put, i = remove.
package com.badlogic.gdx.utils;

import java.util.LinkedHashMap;

public class LongMap<V> {
	private final LinkedHashMap<Long, V> map;

	public LongMap() {
		this(51, 0.8f);
	}

	public LongMap(int initialCapacity, float loadFactor) {
		map = new LinkedHashMap<>(initialCapacity, loadFactor);
	}

	/** Puts the value and returns the one the key held before, or null. */
	public V put(long key, V value) {
		return map.put(key, value);
	}

	/** put(key, value) */
	public V h(long key, V value) {
		return put(key, value);
	}

	public V get(long key) {
		return map.get(key);
	}

	/** Removes the key and returns its value, or null. */
	public V remove(long key) {
		return map.remove(key);
	}

	/** remove(key) */
	public V i(long key) {
		return remove(key);
	}

	/** The values, in the order their keys were first put. */
	public Iterable<V> values() {
		// Values come back in first-put order here, while libGDX's LongMap gives them in
		// hash-table order.
		return map.values();
	}
}
