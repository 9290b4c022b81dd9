// Stand-in for libGDX's ObjectMap under its short name c.b.a.t.u (o = put, e = get); extends the real
// com.badlogic.gdx.utils.ObjectMap, which holds the members under both names.
package c.b.a.t;

import com.badlogic.gdx.utils.ObjectMap;

public class u<K, V> extends ObjectMap<K, V> {
	public u() {
	}

	public u(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}
}
