// Stand-in for Google Mobile Ads' OnInitializationCompleteListener.
package c.c.b.a.a.x;

public interface c_2 {
	/** onInitializationComplete */
	void a(b_2 status);
}
