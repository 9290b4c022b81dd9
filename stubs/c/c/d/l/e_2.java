// Stand-in for Firestore's DocumentReference (the path of a stored document).
package c.c.d.l;

public class e_2 {
	private final String path;

	e_2(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return path;
	}
}
