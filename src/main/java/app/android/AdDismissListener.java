package app.android;

import c.c.b.a.a.c0.b_2;

import com.welvedex.jumpees.AndroidLauncher;

public class AdDismissListener extends b_2 {
	public final AndroidLauncher launcher;
	
	/**
	 * Holds only the launcher and adds no overrides to b_2.
	 */
	public AdDismissListener(AndroidLauncher launcher) {
		this.launcher = launcher;
	}
	
}
