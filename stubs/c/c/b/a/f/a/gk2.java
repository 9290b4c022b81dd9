// Stand-in for Google Mobile Ads' holder of the flag reader (gk2.j.f).
package c.c.b.a.f.a;

public class gk2 {
	public static final gk2 j = new gk2();

	public final FlagReader f = new FlagReader();

	public static final class FlagReader {
		public <T> T a(q<T> flag) {
			return flag.value;
		}
	}
}
