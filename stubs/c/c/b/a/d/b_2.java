// Stand-in for Google Play services' ObjectWrapper: wraps an object for the remote calls.
package c.c.b.a.d;

public final class b_2<T> {
	public final T a;

	public b_2(T wrapped) {
		this.a = wrapped;
	}
}
