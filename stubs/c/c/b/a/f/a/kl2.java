// Stand-in for Google Mobile Ads' remote settings manager. There is no ads service here:
// initialisation completes on the main looper, and a request configuration pushed here is logged.
package c.c.b.a.f.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;


public class kl2 {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private om2.a_2 initializationListener;

	/** Sets the listener told when initialisation completes. */
	public void q1(om2.a_2 listener) throws RemoteException {
		initializationListener = listener;
	}

	/** Sets the adapter creator; there are no adapters to load here. */
	public void D4(ib creator) throws RemoteException {
	}

	/** Initialises; completion is reported after this call has returned. */
	public void x0() throws RemoteException {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				Log.i("Ads", "Mobile Ads initialised (no ad server here)");
				if (initializationListener != null) {
					initializationListener.complete();
				}
			}
		});
	}

	/** Registers the app id and the wrapped init task; there is nothing to register with here. */
	public void F6(String appId, c.c.b.a.d.b_2<?> task) throws RemoteException {
	}

	/** Sets the request configuration. */
	public void h1(f parcel) throws RemoteException {
		Log.i("Ads", "Request configuration: child-directed " + parcel.a.a + ", max rating "
				+ parcel.a.maxAdContentRating);
	}
}
