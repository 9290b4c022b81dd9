// Stand-in for Google Mobile Ads' initialisation status (no adapters here, so it holds nothing).
package c.c.b.a.f.a;

import c.c.b.a.a.x.b_2;

public class tm2 implements b_2 {
	public tm2(om2 settings) {
	}
}
