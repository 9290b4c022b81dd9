/*
 * Sends the launcher a BANNER_AD_FAILED_TO_LOAD event, with the error's a field as ERROR_CODE; the
 * no-argument override is empty.
 */
package app.android;

import c.c.b.a.a.c_2;
import c.c.b.a.a.m;

import com.welvedex.jumpees.AndroidLauncher;

public class BannerListener extends c_2 {
	public final AndroidLauncher launcher;
	
	public BannerListener(AndroidLauncher launcher) {
		this.launcher = launcher;
	}
	
	@Override
	public void s(m error) {
		AndroidLauncher.sendEvent(launcher, "BANNER_AD_FAILED_TO_LOAD",
			"ERROR_CODE", Integer.toString(error.a));
	}
	
	@Override
	public void C() {
	}
}
