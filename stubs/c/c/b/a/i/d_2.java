// Stand-in for Google Play services' OnCompleteListener.
package c.c.b.a.i;

public interface d_2<TResult> {
	/** onComplete */
	void a(h<TResult> task);
}
