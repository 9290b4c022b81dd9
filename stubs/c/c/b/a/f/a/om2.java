// Stand-in for Google Mobile Ads' settings manager (MobileAdsSettingManager), the singleton that the
// launcher's ads set-up and CoppaController's request configuration reach into.
package c.c.b.a.f.a;

import android.content.Context;

import c.c.b.a.a.p;
import c.c.b.a.a.x.b_2;
import c.c.b.a.a.x.c_2;

import java.util.ArrayList;
import java.util.List;

public class om2 {
	private static om2 instance;

	/** The lock for the fields below. */
	public final Object b_4 = new Object();
	/** Listeners waiting for initialisation to complete. */
	public final List<c_2> a = new ArrayList<c_2>();
	/** Initialisation has started. */
	public boolean d;
	/** Initialisation has completed. */
	public boolean e;
	/** The settings service, made by d(Context). */
	public kl2 c_4;
	/** The request configuration: child-directed tag unspecified until one is set. */
	public p g = new p(-1, -1, null, new ArrayList<String>(), null);
	/** The status handed to listeners when initialisation is not available. */
	public b_2 h;

	public static om2 e() {
		synchronized (om2.class) {
			if (instance == null) {
				instance = new om2();
			}
			return instance;
		}
	}

	/** The initialisation status as it stands. */
	public b_2 a() {
		synchronized (b_4) {
			return new tm2(this);
		}
	}

	/**
	 * The ads SDK's version string. No SDK is here, so it is plainly "0". AndroidLauncher only asks
	 * whether it ends in "0" (and only when the G2 flag is off); "0" keeps it on the path where
	 * initialisation is available, the path the G2 flag chooses too.
	 */
	public String b() {
		return "0";
	}

	/** Makes the settings service once. */
	public void d(Context context) {
		if (c_4 == null) {
			c_4 = new kl2();
		}
	}

	/** Told by the settings service when initialisation has completed. */
	public class a_2 {
		/** The argument is unused (callers pass null). */
		public a_2(Object unused) {
		}

		public void complete() {
			List<c_2> listeners;
			b_2 status;
			synchronized (b_4) {
				d = false;
				e = true;
				status = new tm2(om2.this);
				listeners = new ArrayList<c_2>(a);
				a.clear();
			}
			for (c_2 listener : listeners) {
				listener.a(status);
			}
		}
	}
}
