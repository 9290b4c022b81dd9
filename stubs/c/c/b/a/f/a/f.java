// Stand-in for Google Mobile Ads' request-configuration parcel.
package c.c.b.a.f.a;

import c.c.b.a.a.p;

public class f {
	public final p a;

	public f(p configuration) {
		this.a = configuration;
	}
}
