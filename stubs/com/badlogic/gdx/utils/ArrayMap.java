// Stand-in for libGDX's ArrayMap under its real name; extends the obfuscated c.b.a.t.b_2 and adds the real
// field spelling keys/values/size beside b_2's a/b/c_4. The arrays are shared; the count is kept under both
// names, and each method first takes over whichever count was written last (sync()).
package com.badlogic.gdx.utils;

import c.b.a.t.b_2;

public class ArrayMap<K, V> extends b_2<K, V> {
	public K[] keys;
	public V[] values;
	public int size;
	/** c_4 as this map last stored it, to tell which spelling was written since. */
	private int lastSize;

	public ArrayMap() {
	}

	public ArrayMap(boolean ordered, int capacity) {
		super(ordered, capacity);
	}

	@Override
	public void sync() {
		if (c_4 != lastSize)
			size = c_4;
		else
			c_4 = size;
		lastSize = c_4;
	}

	@Override
	protected void setArrays(K[] k, V[] v) {
		super.setArrays(k, v);
		keys = k;
		values = v;
	}

	@Override
	protected void setSize(int n) {
		size = c_4 = lastSize = n;
	}
}
