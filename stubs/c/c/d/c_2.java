// Stand-in for FirebaseApp: the default app, whose components (d) hold the Firestore instance registry.
package c.c.d;

import c.c.d.l.m;

public final class c_2 {
	private static c_2 defaultApp;

	/** The app's components. */
	public final Components d;

	private c_2() {
		d = new Components(new m(this));
	}

	/** getInstance: the default app. */
	public static c_2 b() {
		synchronized (c_2.class) {
			if (defaultApp == null) {
				defaultApp = new c_2();
			}
			return defaultApp;
		}
	}

	/** Checks that the app is not deleted; the stand-in's app never is. */
	public void a() {
	}

	public static final class Components {
		private final m firestoreRegistry;

		Components(m firestoreRegistry) {
			this.firestoreRegistry = firestoreRegistry;
		}

		/** The component of the given type, or null when the app has none. */
		public Object a(Class<?> type) {
			return type == m.class ? firestoreRegistry : null;
		}
	}
}
