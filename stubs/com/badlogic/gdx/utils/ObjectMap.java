// Stand-in for libGDX's ObjectMap (com.badlogic.gdx.utils.ObjectMap) under its real name: a hash map,
// here a java.util.LinkedHashMap (keys come back in the order they were first put). Base of the short
// name c.b.a.t.u; the methods carry both names (o = put, e = get).
package com.badlogic.gdx.utils;

import java.util.LinkedHashMap;

public class ObjectMap<K, V> {
	private final LinkedHashMap<K, V> map;

	public ObjectMap() {
		this(51, 0.8f);
	}

	public ObjectMap(int initialCapacity, float loadFactor) {
		map = new LinkedHashMap<>(initialCapacity, loadFactor);
	}

	/** Puts the value and returns the one the key held before, or null. */
	public V put(K key, V value) {
		// A null key is stored here, while libGDX's ObjectMap throws IllegalArgumentException for
		// it.
		return map.put(key, value);
	}

	/** put(key, value) */
	public V o(K key, V value) {
		return put(key, value);
	}

	public V get(K key) {
		return map.get(key);
	}

	/** get(key) */
	public V e(K key) {
		return get(key);
	}

	public Iterable<K> keys() {
		return map.keySet();
	}

	@Override
	public String toString() {
		return map.toString();
	}
}
