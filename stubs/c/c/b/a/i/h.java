// Stand-in for Google Play services' Task.
package c.c.b.a.i;

public abstract class h<TResult> {
	/** isSuccessful */
	public abstract boolean k();

	/** getResult */
	public abstract TResult h();
}
