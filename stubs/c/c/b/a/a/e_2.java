// Stand-in for Google Mobile Ads' AdRequest and its Builder (e_2.a_2).
package c.c.b.a.a;

import c.c.b.a.f.a.lm2;

public final class e_2 {
	/** The request's internal parcel. */
	public final lm2 a;

	private e_2() {
		a = new lm2();
	}

	public static final class a_2 {
		public a_2() {
		}

		/** build */
		public e_2 a() {
			return new e_2();
		}
	}
}
