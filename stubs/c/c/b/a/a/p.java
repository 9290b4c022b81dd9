// Stand-in for Google Mobile Ads' RequestConfiguration: it keeps the child-directed tag and the content
// rating, the two values that are read; the other arguments are taken and not kept.
package c.c.b.a.a;

import java.util.List;

public final class p {
	/** Tag for child-directed treatment: 1 = yes, -1 = unspecified. */
	public final int a;
	public final String maxAdContentRating;

	/** The last argument is unused (callers pass null). */
	public p(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
			List<String> testDeviceIds, Object unused) {
		// Drops the under-age tag and test device ids, which the real class keeps.
		this.a = tagForChildDirectedTreatment;
		this.maxAdContentRating = maxAdContentRating;
	}
}
