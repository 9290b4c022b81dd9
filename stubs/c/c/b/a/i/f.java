// Stand-in for Google Play services' OnSuccessListener.
package c.c.b.a.i;

public interface f<TResult> {
	/** onSuccess */
	void a(TResult result);
}
