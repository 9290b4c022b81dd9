// Stand-in for Google Play services' ObjectWrapper: wraps an object for the remote calls. The stand-in
// services look at none of them, so the object is not kept.
package c.c.b.a.d;

public final class b_2<T> {
	public b_2(T wrapped) {
	}
}
