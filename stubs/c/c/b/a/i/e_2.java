// Stand-in for Google Play services' OnFailureListener.
package c.c.b.a.i;

public interface e_2 {
	/** onFailure */
	void b(Exception e);
}
