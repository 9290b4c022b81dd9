// Stand-in for Google Mobile Ads' RequestConfiguration: the values are kept as given.
package c.c.b.a.a;

import java.util.List;

public final class p {
	/** Tag for child-directed treatment: 1 = yes, -1 = unspecified. */
	public final int a;
	public final int tagForUnderAgeOfConsent;
	public final String maxAdContentRating;
	public final List<String> testDeviceIds;

	/** The last argument is unused (callers pass null). */
	public p(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
			List<String> testDeviceIds, Object unused) {
		this.a = tagForChildDirectedTreatment;
		this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
		this.maxAdContentRating = maxAdContentRating;
		this.testDeviceIds = testDeviceIds;
	}
}
