// Stand-in for Play Core's TaskCompletionSource: the task (a) and the means to complete it.
package c.c.b.b.a.g;

public class n<T> {
	public final r<T> a = new r<T>();

	public n() {
	}

	public void setResult(T value) {
		a.complete(value);
	}
}
