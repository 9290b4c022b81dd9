// Stand-in for Google Mobile Ads' LoadAdError.
package c.c.b.a.a;

public final class m {
	/** The error code. */
	public final int a;

	public m(int code) {
		this.a = code;
	}
}
