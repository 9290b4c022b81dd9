// Stand-in for libGDX's ArrayMap under its real name; extends the short name c.b.a.t.b_2, which holds the
// members (fields keys, values, size) for both names.
package com.badlogic.gdx.utils;

import c.b.a.t.b_2;

public class ArrayMap<K, V> extends b_2<K, V> {
	public ArrayMap() {
	}

	public ArrayMap(boolean ordered, int capacity) {
		super(ordered, capacity);
	}
}
