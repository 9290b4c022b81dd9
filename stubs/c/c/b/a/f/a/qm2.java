// Stand-in for Google Mobile Ads' task that hands the settings' status (om2.h) to an initialisation
// listener.
package c.c.b.a.f.a;

import c.c.b.a.a.x.c_2;

public class qm2 implements Runnable {
	private final om2 settings;
	private final c_2 listener;

	public qm2(om2 settings, c_2 listener) {
		this.settings = settings;
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.a(settings.h);
	}
}
