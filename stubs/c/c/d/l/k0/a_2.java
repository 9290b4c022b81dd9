// Stand-in for Firestore's internal Assert.
package c.c.d.l.k0;

public final class a_2 {
	/** hardAssert: throws when the condition is false. */
	public static void c(boolean condition, String message) {
		if (!condition) {
			throw new AssertionError(message);
		}
	}
}
