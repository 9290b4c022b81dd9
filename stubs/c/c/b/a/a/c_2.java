// Stand-in for Google Mobile Ads' AdListener: the banner's callbacks, empty until overridden.
package c.c.b.a.a;

public abstract class c_2 {
	public c_2() {
	}

	/** onAdFailedToLoad */
	public void s(m error) {
	}

	/** onAdLoaded */
	public void C() {
	}
}
