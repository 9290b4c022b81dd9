// Stand-in for Google Mobile Ads' AdSize. Only the one size the code picks (field l); the stand-in's
// banner draws nothing, so the size carries no dimensions.
package c.c.b.a.a;

public final class f {
	/**
	 * Unlike the real AdSize, this one carries no width or height.
	 */
	public static final f l = new f();

	private f() {
	}
}
