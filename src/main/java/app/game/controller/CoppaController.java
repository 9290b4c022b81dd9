/*
 * Turns the stored age into an ad request configuration and installs it in a shared settings
 * object while holding that object's lock. A missing launcher skips everything.
 */
package app.game.controller;

import android.os.RemoteException;

import app.callback.PlatformHandler;
import app.controller.Controller;

import c.c.b.a.f.a.kl2;
import c.c.b.a.f.a.om2;

import java.util.ArrayList;

public class CoppaController extends Controller<MainController> {

    public final PlatformHandler launcher;

    public CoppaController(PlatformHandler launcher) {
        this.launcher = launcher;
    }

    public void applyCoppaConfig() {
        if (launcher != null) {
            int age = parentController.achievements.age;
            ArrayList list = new ArrayList<>();
            String maxRating;
            int childTag;
            // Users under 13 get the "G" content rating
            if (age < 13) {
                maxRating = "G";
                childTag = 1;
            } else {
                maxRating = null;
                childTag = -1;
            }
            c.c.b.a.a.p config = new c.c.b.a.a.p(childTag, -1, maxRating, list, null);
            om2 adsSettings = om2.e();
            b.d.b.a_2.l(true, "Null passed to setRequestConfiguration.");
            synchronized (adsSettings.b_4) {
                c.c.b.a.a.p previous = adsSettings.g;
                adsSettings.g = config;
                kl2 service = adsSettings.c_4;
                // The configuration is always stored. The service is told about it only when the
                // service exists and the a field differs from the previous configuration's.
                if (service != null && previous.a != config.a) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        service.h1(new c.c.b.a.f.a.f(config));
                    } catch (RemoteException e) {
                        // A failed push is only logged, and the stored configuration stays in
                        // place.
                        b.d.b.a_2.a4("Unable to set request configuration parcel.", e);
                    }
                }
            }
        }
    }

}
