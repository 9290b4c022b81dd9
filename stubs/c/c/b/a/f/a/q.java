// Stand-in for a Google Mobile Ads flag, holding its value.
package c.c.b.a.f.a;

public class q<T> {
	final T value;

	q(T value) {
		this.value = value;
	}
}
