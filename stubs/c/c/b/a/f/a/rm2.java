// Stand-in for Google Mobile Ads' initialisation task, handed to the settings service (kl2.F6), which
// has nothing to run it for here.
package c.c.b.a.f.a;

import android.content.Context;

public class rm2 {
	public rm2(om2 settings, Context context) {
	}
}
