// Stand-in for FirebaseApp (com.google.firebase.FirebaseApp): the default app, whose components hold the
// Firestore instance registry.
package com.google.firebase;

import com.google.firebase.firestore.FirestoreMultiDbComponent;

public final class FirebaseApp {
	private static FirebaseApp defaultApp;

	/** The app's components. */
	public final ComponentRuntime componentRuntime;

	private FirebaseApp() {
		componentRuntime = new ComponentRuntime(new FirestoreMultiDbComponent(this));
	}

	/** The default app. */
	public static FirebaseApp getInstance() {
		synchronized (FirebaseApp.class) {
			// The default app is made on the first call here, while Firebase's getInstance()
			// throws IllegalStateException when the app was never initialized.
			if (defaultApp == null) {
				defaultApp = new FirebaseApp();
			}
			return defaultApp;
		}
	}

	/** checkNotDeleted: the stand-in's app is never deleted. */
	public void a() {
	}

	public static final class ComponentRuntime {
		private final FirestoreMultiDbComponent firestoreRegistry;

		ComponentRuntime(FirestoreMultiDbComponent firestoreRegistry) {
			this.firestoreRegistry = firestoreRegistry;
		}

		/** The component of the given type, or null when the app has none. */
		public <T> T get(Class<T> type) {
			return type == FirestoreMultiDbComponent.class ? type.cast(firestoreRegistry) : null;
		}
	}
}
