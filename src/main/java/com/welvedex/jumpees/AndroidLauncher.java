/*
 * Starts the game inside an activity and connects it to ads, analytics and a Firestore
 * leaderboard. onCreate reads the device locale, starts the ads settings singleton and builds the
 * game view backend. It then lays a banner over the top of the game view and gets the default
 * Firestore instance, which the leaderboard methods need. AdHandler turns message codes into ad
 * actions on the activity. onDone fetches the ten highest-scoring leaderboard documents into the
 * leaderboard controller, and onData writes a new entry with its signature image, moving the
 * signature controller on once the write succeeds.
 */
package com.welvedex.jumpees;

import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RelativeLayout;

import c.b.a.m.a.b_2;
import c.b.a.m.a.t;
import c.c.b.a.a.h;
import c.c.b.a.a.p;
import c.c.b.a.f.a.cb;
import c.c.b.a.f.a.e0;
import c.c.b.a.f.a.gk2;
import c.c.b.a.f.a.hj2;
import c.c.b.a.f.a.ib;
import c.c.b.a.f.a.kl2;
import c.c.b.a.f.a.lm2;
import c.c.b.a.f.a.mi;
import c.c.b.a.f.a.oi;
import c.c.b.a.f.a.om2;
import c.c.b.a.f.a.q;
import c.c.b.a.f.a.qm2;
import c.c.b.a.f.a.rm2;
import c.c.b.a.f.a.si;
import c.c.b.a.f.a.tm2;
import c.c.b.a.f.a.zk;
import c.c.b.a.i.a0;
import c.c.b.a.i.r;
import app.callback.ConnectionListener;
import app.callback.DataListener;
import app.callback.ErrorListener;
import app.callback.Marker;
import app.callback.ShareListener;
import app.android.GameScreen;
import app.game.controller.LeaderboardController;
import app.game.controller.MainController;
import app.game.controller.SignatureController;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.Blob;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.util.Assert;
import com.google.protobuf.ByteString;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

public class AndroidLauncher extends b_2 implements ConnectionListener, ShareListener, app.core.render.LeaderboardDataRole, ErrorListener, app.core.render.LocaleRole {
    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity alive; each case rechecks the reference and does nothing once it is
     * cleared.
     */
    public static class AdHandler extends Handler {
        public final WeakReference<AndroidLauncher> activityRef;

        public AdHandler(AndroidLauncher activity) {
            activityRef = new WeakReference<AndroidLauncher>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 1 loads a fresh banner request into adView, 2 starts loading a new
            // interstitial, 3 shows the current interstitial if it reports loaded; any other code
            // is ignored.
            switch (msg.what) {
                case 1:
                    if(activityRef.get()!=null) {
                        AndroidLauncher activity = activityRef.get();
                        c.c.b.a.a.e_2 adRequest = new c.c.b.a.a.e_2.a_2().a();
                        activity.adView.a(adRequest);
                    }
                    break;
                case 2:
                    if(activityRef.get()!=null) {
                        AndroidLauncher activity = activityRef.get();
                        AndroidLauncher.loadInterstitial(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                    }
                    break;
                case 3:
                    if(activityRef.get()!=null) {
                        AndroidLauncher activity = activityRef.get();
                        if (activity.interstitialAd != null) {
                            // Only show the ad once it reports as loaded
                            mi adBridge = activity.interstitialAd.a;
                            boolean loaded;
                            try {
                                // A RemoteException from the loaded check is logged and treated as
                                // not loaded, so nothing is shown for that message.
                                loaded = adBridge.a.R();
                            } catch (RemoteException e) {
                                b.d.b.a_2.k4("#007 Could not call remote method.", e);
                                loaded = false;
                            }
                            if (loaded) {
                                // The dismiss listener is registered on the bridge before the
                                // second call, which receives the activity, so it is already in
                                // place for that call.
                                app.android.AdDismissListener dismissListener = new app.android.AdDismissListener(activity);
                                mi showBridge = activity.interstitialAd.a;
                                try {
                                    showBridge.a.K2(new oi(dismissListener));
                                    showBridge.a.d4(new c.c.b.a.d.b_2<>(activity));
                                } catch (RemoteException e) {
                                    b.d.b.a_2.k4("#007 Could not call remote method.", e);
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public int maxAdRetries;
    /**
     * Filled from the default Locale once in onCreate, for example "en" and "US"; later locale
     * changes during this activity's life are not picked up.
     */
    public String language;
    public String country;
    /**
     * Replaced each time loadInterstitial runs and stays null until the first such call, which is
     * why message 3 checks it for null.
     */
    public c.c.b.a.a.c0.a_2 interstitialAd;
    /**
     * Cleared each time loadInterstitial runs.
     */
    public boolean rewardedAdLoaded;
    /**
     * Created in onCreate without a request; an ad request is made only when the handler receives
     * message 1.
     */
    public h adView;
    /**
     * Built by the field initializer, so it exists before onCreate runs and can already accept
     * messages then.
     */
    public final AdHandler handler = new AdHandler(this);
    /**
     * Receives this activity in five listener roles; the Firestore callbacks read its controller,
     * and its onHide is called when a leaderboard write fails.
     */
    public GameScreen gameHelper;
    public FirebaseAnalytics analytics;
    /**
     * Null until the end of onCreate; if onDone or onData runs before then, the call throws inside
     * its try and takes that method's failure path.
     */
    public FirebaseFirestore firestore;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Locale locale = Locale.getDefault();
        language = locale.getLanguage();
        country = locale.getCountry();
		c.b.a.m.a.d_2 config = new c.b.a.m.a.d_2();
        // config.a later decides whether a window flag is added, and config.c is copied into o,
        // which together with API 19 or higher makes onCreate install the system UI visibility
        // listener.
        config.a = true;
        config.c = true;
        gameHelper = new GameScreen("market://details?id=com.example.game", null, this,
                this, this, this, this);
        analytics = FirebaseAnalytics.getInstance(this);
        // The init listener does nothing on completion; it only fills the registration calls
        // below.
        c.c.b.a.a.x.c_2 initListener = new c.c.b.a.a.x.c_2() {
            @Override
            public void a(c.c.b.a.a.x.b_2 b_2) {
            }
        };
        // Mobile Ads SDK initialization
        om2 adsSettings = om2.e();
        // Under the settings lock: if d is already true the listener is only queued; if e is true,
        // a() is called instead; otherwise d is set to true before the setup, so any later call
        // takes the first branch.
        synchronized (adsSettings.b_4) {
            if (adsSettings.d) {
                om2.e().a.add(initListener);
            } else if (adsSettings.e) {
                adsSettings.a();
            } else {
                adsSettings.d = true;
                om2.e().a.add(initListener);
                try {
                    if (cb.b == null) {
                        cb.b = new cb();
                    }
                    cb.b.a(this, null);
                    adsSettings.d(this);
                    adsSettings.c_4.q1(adsSettings.new a_2(null));
                    adsSettings.c_4.D4(new ib());
                    adsSettings.c_4.x0();
                    kl2 settingsService = adsSettings.c_4;
                    rm2 initTask = new rm2(adsSettings, this);
                    settingsService.F6(null, new c.c.b.a.d.b_2<>(initTask));
                    p requestConfiguration = adsSettings.g;
                    // The request configuration is sent only when its field a differs from -1; a
                    // failure to send it is logged and the rest of the setup still runs.
                    if (requestConfiguration.a != -1) {
                        try {
                            adsSettings.c_4.h1(new c.c.b.a.f.a.f(requestConfiguration));
                        } catch (RemoteException e) {
                            b.d.b.a_2.a4("Unable to set request configuration parcel.", e);
                        }
                    }
                    e0.a(this);
                    q<Boolean> initFlag = e0.G2;
                    // When the flag read through e0.G2 is false and b() does not end in "0", h is
                    // replaced and the init listener is posted through zk.b.
                    if (!gk2.j.f.a(initFlag).booleanValue() && !adsSettings.b().endsWith("0")) {
                        b.d.b.a_2.s4("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.h = new tm2(adsSettings);
                        zk.b.post(new qm2(adsSettings, initListener));
                    }
                } catch (RemoteException e) {
                    b.d.b.a_2.f4("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        maxAdRetries = 2;
        // Backend setup for the game view
        n = new c.b.a.m.a.e_2();
        c.b.a.m.a.x.d_2 viewStrategy = config.b;
        // When config.b is null, which it is here since only a and c were set, a new default
        // strategy object is used.
        a = new c.b.a.m.a.l(this, config, viewStrategy == null ? new c.b.a.m.a.x.a_2() : viewStrategy);
        b_4 = b(config);
        this.c_4 = new c.b.a.m.a.v(this, config);
        getFilesDir();
        d = new c.b.a.m.a.i(getAssets(), getFilesDir().getAbsolutePath());
        e = new c.b.a.m.a.p(this, config);
        f_2 = gameHelper;
        g_3 = new Handler();
        o = config.c;
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService("clipboard");
        c.b.a.m.a.a_2 lifecycleListener = new c.b.a.m.a.a_2(this);
        synchronized (k) {
            k.c(lifecycleListener);
        }
        b.d.b.a_2.e = this;
        b.d.b.a_2.h_2 = b_4;
        b.d.b.a_2.g = this.c_4;
        b.d.b.a_2.i_3 = d;
        b.d.b.a_2.f_2 = a;
        b.d.b.a_2.j_2 = e;
        // The window flag is added only when config.a is set, which onCreate always does above.
        if (config.a) {
            getWindow().addFlags(128);
        }
        d(o);
        // The listener is installed only with o set and API 19 or higher; if creating it throws,
        // the error is logged only when m_2 is at least 2, and the game runs without it.
        if (o && Build.VERSION.SDK_INT >= 19) {
            c.b.a.m.a.u visibilityHelper = new c.b.a.m.a.u();
            try {
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new t(visibilityHelper, this));
            } catch (Throwable e) {
                if (m_2 >= 2) {
                    Log.i("AndroidApplication",
                            "Can't create OnSystemUiVisibilityChangeListener, unable to use immersive mode.", e);
                }
            }
        }
        adView = new h(this);
        adView.setAdSize(c.c.b.a.a.f.l);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdListener(new app.android.BannerListener(this));

        c.b.a.m.a.x.b_2 gameView = a.a;
        // The game view goes in first and the banner after it, so the banner is drawn above the
        // game, pinned to the top edge and centred horizontally.
        RelativeLayout layout = new RelativeLayout(this);
        layout.addView(gameView);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layout.addView(adView, params);
        setContentView(layout);
        FirebaseApp defaultApp = FirebaseApp.getInstance();

        // A null default app stops onCreate here, before any Firestore lookup.
        if (defaultApp == null) {
            throw new NullPointerException("Provided FirebaseApp must not be null.");
        }
        defaultApp.a();
        FirestoreMultiDbComponent firestoreProvider =
                defaultApp.componentRuntime.get(FirestoreMultiDbComponent.class);
        if (firestoreProvider == null) {
            throw new NullPointerException("Firestore component is not present.");
        }
        FirebaseFirestore instance;
        // Instances are cached by database name under the provider's lock, so a later onCreate
        // reuses the "(default)" instance rather than creating a second one.
        synchronized (firestoreProvider) {
            instance = firestoreProvider.a.get("(default)");
            if (instance == null) {
                instance = FirebaseFirestore.newInstance(firestoreProvider.c, firestoreProvider.b, firestoreProvider.d,
                        "(default)", firestoreProvider, firestoreProvider.e);
                firestoreProvider.a.put("(default)", instance);
            }
        }
        firestore = instance;
    }

    /**
     * Wraps one name-value pair in a map and hands it to logEvent; for example sendEvent(l,
     * "LEVEL", "n", 3) logs LEVEL with the int n = 3.
     */
    public static void sendEvent(AndroidLauncher launcher, String eventName, String paramName, Object paramValue) {
        c.b.a.t.b_2<String, Object> params = new c.b.a.t.b_2<String, Object>();
        params.g(paramName, paramValue);
        launcher.logEvent(eventName, params);
    }

    /**
     * Only String, Integer, Long, Float, Double and Boolean values are copied into the Bundle;
     * null values and any other type are skipped. A null params map logs the event with an empty
     * bundle.
     */
    public void logEvent(String eventId, c.b.a.t.b_2<String, Object> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (int i = 0, s = params.size; i < s ; i++) {
                if (i >= params.size)
                    throw new IndexOutOfBoundsException(String.valueOf(i));
                String key = params.keys[i];
                Object value = params.values[i];
                if (value instanceof String)
                    bundle.putString(key, (String)value);
                else if (value instanceof Integer)
                    bundle.putInt(key, (Integer)value);
                else if (value instanceof Long)
                    bundle.putLong(key, (Long)value);
                else if (value instanceof Float)
                    bundle.putFloat(key, (Float)value);
                else if (value instanceof Double)
                    bundle.putDouble(key, (Double)value);
                else if (value instanceof Boolean)
                    bundle.putBoolean(key, (Boolean)value);
            }
        }
        // Uses the analytics instance created in onCreate, so logEvent must not run before
        // onCreate.
        this.analytics.a.e(null, eventId, bundle, false, true, null);
    }

    /**
     * Each call replaces any previous interstitial and clears rewardedAdLoaded. If the load request
     * throws, the new ad stays assigned but never loads, so message 3 finds it not loaded.
     */
    public static void loadInterstitial(AndroidLauncher launcher, String adId) {
        launcher.rewardedAdLoaded = false;
        launcher.interstitialAd = new c.c.b.a.a.c0.a_2(launcher, adId);
        c.c.b.a.a.e_2 adRequest = new c.c.b.a.a.e_2.a_2().a();
        app.android.InterstitialListener interstitialListener = new app.android.InterstitialListener(launcher,
                adId);
        mi adBridge = launcher.interstitialAd.a;
        lm2 requestParcel = adRequest.a;
        try {
            // The result of the load request goes to the InterstitialListener built above, which
            // holds this launcher and the ad id.
            adBridge.a.w6(hj2.a(adBridge.b, requestParcel), new si(interstitialListener));
        } catch (RemoteException e) {
            b.d.b.a_2.k4("#007 Could not call remote method.", e);
        }
    }

    /**
     * Reads the top ten leaderboard entries by points for the leaderboard controller. It also sets
     * the points needed to enter the board, and sends the controller to its exited state on any
     * failure.
     */
    @Override
    public void onDone() {
        try {
            // limit(10) returns at most ten documents; if a tenth exists, its points set the entry
            // threshold below.
            Task<QuerySnapshot> task = firestore.collection("leaderboard").orderBy(
                    "points", Query.Direction.DESCENDING).limit(10L).get();
            OnCompleteListener<QuerySnapshot> completeListener = new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        c.b.a.t.a_2 dataList = new c.b.a.t.a_2<Map<String, Object>>();
                        // Each signature Blob becomes a byte array, so the controller gets plain
                        // bytes; a missing or non-Blob signature is left as it is.
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            Map<String, Object> data = document.getData(DocumentSnapshot.ServerTimestampBehavior.NONE);
                            Assert.hardAssert(data != null, "Data in a QueryDocumentSnapshot should be non-null");
                            try {
                                Object signature = data.get("signature");
                                if (signature instanceof Blob) {
                                    data.put("signature", ((Blob) signature)
                                            .toBytes());
                                }
                            }
                            catch (Exception e) {}
                            dataList.c(data);
                        }
                        MainController controller = gameHelper.controller;
                        if (controller != null)
                        {
                            LeaderboardController lc = controller.leaderboardScreen;
                            if (lc != null) {
                                int minLeaderboardPoints = 0;
                                // With fewer than ten entries the threshold stays 0. For example,
                                // a tenth entry with points 1500 as a Long gives 1500, and 1499.7
                                // as a Double is cut to 1499.
                                if (dataList.b >= 10) {
                                    try {
                                        Object pointsValue = ((Map<String, Object>)dataList.get(9)).get("points");
                                        if (pointsValue instanceof Long)
                                            minLeaderboardPoints = ((Long) pointsValue).intValue();
                                        else if (pointsValue instanceof Double)
                                            minLeaderboardPoints = ((Double) pointsValue).intValue();
                                        else if (pointsValue instanceof Integer)
                                            minLeaderboardPoints = (int) pointsValue;
                                    }
                                    catch (Exception e) {}
                                }
                                // Only a positive value is stored, so a zero or non-numeric tenth
                                // entry leaves the previous threshold in place.
                                if (minLeaderboardPoints > 0) {
                                    ((MainController) lc.parentController).achievements.minimumPointsToEnterLeaderboard =
                                            minLeaderboardPoints;
                                }
                                // The fetched list replaces the old one only while the controller
                                // is still loading. Before the swap, the old rows' signature
                                // textures are released.
                                if (lc.stateMachine.current == lc.loadingState) {
                                    lc.disposeRows();
                                    lc.rowData = dataList;
                                }
                            }
                        }
                    }
                    else {
                        // A failed query clears the rows and sends the controller to its exited
                        // state.
                        MainController controller = gameHelper.controller;
                        if (controller != null) {
                            LeaderboardController lc = controller.leaderboardScreen;
                            if (lc != null) {
                                lc.rowData = null;
                                lc.stateMachine.switchTo(lc.exitedState);
                            }
                        }
                    }
                }
            };
            // Queue the completion listener with the task
            a0<QuerySnapshot> pendingTask = (a0<QuerySnapshot>) task;
            // The listener is attached with the main thread executor, so the controller fields are
            // changed on the UI thread.
            pendingTask.b_4.b(new r<>(TaskExecutors.MAIN_THREAD, completeListener));
            pendingTask.p();
        }
        catch (Exception e) {
            // An exception thrown before the query runs, for example while firestore is still
            // null, takes the same exit path as a failed query.
            MainController controller = gameHelper.controller;
            if (controller != null) {
                LeaderboardController lc = controller.leaderboardScreen;
                if (lc != null) {
                    lc.rowData = null;
                    lc.stateMachine.switchTo(lc.exitedState);
                }
            }
        }
    }

    /**
     * Adds a leaderboard document. The caller's map is changed in place: its "signature" byte
     * array is copied into a Blob before the add.
     */
    @Override
    public void onData(Map<String, Object> data) {
        try {
            // A missing signature makes pngData null and a value of another type fails the cast;
            // either way the code throws inside the try and ends in gameHelper.onHide().
            byte[] pngData = (byte[])data.get("signature");
            c.c.c.e.a.c_2.g(pngData, "Provided bytes array must not be null.");
            ByteString bytes = ByteString.copyFrom(pngData, 0, pngData.length);
            data.put("signature", new Blob(bytes));
            Task<DocumentReference> task = firestore.collection("leaderboard").add(data);
            // Wait for a successful write before removing the sign pad:
            OnSuccessListener<DocumentReference> successHandler = new OnSuccessListener<DocumentReference>() {
                @Override
                public void onSuccess(DocumentReference doc) {
                    MainController controller = gameHelper.controller;
                    if (controller != null) {
                        SignatureController sc = controller.signScreen;
                        // Acts only while the signature controller is still in its sending state,
                        // so a success that arrives after the state has changed does nothing.
                        if (sc != null && sc.stateMachine.current == sc.sendingState) {
                            app.game.controller.AnalyticsController analyticsController = ((MainController)
                                    sc.parentController).analytics;
                            if (analyticsController != null) {
                                // POINTS is put into the shared event params before SIGNATURE_SENT
                                // is sent, so the event carries the saved current points.
                                analyticsController.eventParams.g("POINTS", ((MainController)
                                        analyticsController.parentController).savedGame.pointsState.stats.current);
                                analyticsController.sendEvent("SIGNATURE_SENT");
                            }
                            sc.stateMachine.switchTo(sc.signPadDisappearingState);
                        }
                    }
                }
            };
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successHandler);
            // A write that fails later takes the same onHide path as an exception thrown while the
            // write was being set up.
            OnFailureListener failureHandler = new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    gameHelper.onHide();
                }
            };
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureHandler);
        }
        catch (Exception e) {
            gameHelper.onHide();
        }
    }
}
