// Stand-in for Firestore's DocumentSnapshot: a document's id and a copy of its data.
package c.c.d.l;

import java.util.Map;

public class f {
	final String id;
	final Map<String, Object> data;

	f(String id, Map<String, Object> data) {
		this.id = id;
		this.data = data;
	}

	/** getData: a fresh map each time. */
	public Map<String, Object> a(a_2 serverTimestampBehavior) {
		return u.copyMap(data);
	}

	/** ServerTimestampBehavior */
	public enum a_2 {
		NONE
	}
}
