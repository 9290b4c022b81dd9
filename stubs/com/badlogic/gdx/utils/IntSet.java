// Stand-in for libGDX's IntSet (com.badlogic.gdx.utils.IntSet), the type of the Android input's set of
// caught keys: a set of ints, here a java.util.HashSet. a(key) is add under its short name.
package com.badlogic.gdx.utils;

import java.util.HashSet;

public class IntSet {
	private final HashSet<Integer> set = new HashSet<>();

	/** Adds the key; false when it was already there. */
	public boolean add(int key) {
		return set.add(key);
	}

	/** add(key) */
	public boolean a(int key) {
		return add(key);
	}

	public boolean contains(int key) {
		return set.contains(key);
	}
}
