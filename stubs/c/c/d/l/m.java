// Stand-in for Firestore's instance registry (one FirebaseFirestore per database name). The fields b
// to e are what an instance is made from; in memory, only the database name matters.
package c.c.d.l;

import android.content.Context;

import c.c.d.c_2;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public final class m {
	/** The instances by database name. */
	public final Map<String, FirebaseFirestore> a = new HashMap<String, FirebaseFirestore>();
	/** The app. */
	public final c_2 b;
	/** The app's context: the stand-in's app has none. */
	public final Context c = null;
	/** The auth provider: none here. */
	public final Object d = null;
	/** The metadata provider: none here. */
	public final Object e = null;

	public m(c_2 app) {
		this.b = app;
	}
}
