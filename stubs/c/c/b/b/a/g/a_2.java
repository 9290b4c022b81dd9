// Stand-in for Play Core's OnCompleteListener.
package c.c.b.b.a.g;

public interface a_2<T> {
	/** onComplete */
	void a(r<T> task);
}
