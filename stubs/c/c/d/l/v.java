// Stand-in for Firestore's QueryDocumentSnapshot (a document a query found).
package c.c.d.l;

import java.util.Map;

public class v extends f {
	v(String id, Map<String, Object> data) {
		super(id, data);
	}
}
