// Stand-in for Firestore's QuerySnapshot: the documents a query found, in order.
package c.c.d.l;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class w implements Iterable<v> {
	private final List<v> documents;

	w(List<v> documents) {
		this.documents = documents;
	}

	@Override
	public Iterator<v> iterator() {
		return Collections.unmodifiableList(documents).iterator();
	}
}
