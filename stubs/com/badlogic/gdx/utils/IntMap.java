// Stand-in for libGDX's IntMap (com.badlogic.gdx.utils.IntMap): a map from int keys, here a java.util.HashMap.
// g(key, value) is put under its short name.
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class IntMap<V> {
	private final HashMap<Integer, V> map;

	public IntMap() {
		this(51, 0.8f);
	}

	public IntMap(int initialCapacity, float loadFactor) {
		map = new HashMap<>(initialCapacity, loadFactor);
	}

	/** Puts the value and returns the one the key held before, or null. */
	public V put(int key, V value) {
		return map.put(key, value);
	}

	/** put(key, value) */
	public V g(int key, V value) {
		return put(key, value);
	}

	public V get(int key) {
		return map.get(key);
	}
}
