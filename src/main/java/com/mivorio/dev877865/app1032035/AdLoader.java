package com.mivorio.dev877865.app1032035;

import android.util.Log;

/**
 * Stand-in for an ad network (none is named): each load requests one ad, personalized only when
 * the user agreed to it, and logs that request.
 */
public final class AdLoader {

    private static final String TAG = "AdLoader";

    private static boolean initialized;

    private AdLoader() {
    }

    public static void initialize() {
        initialized = true;
    }

    public static void loadAds() {
        if (!initialized)
            return;
        MivorioApplication app = (MivorioApplication) MivorioApplication.getAppContext();
        Log.i(TAG, app.personalizedAds ? "ad request: personalized" : "ad request: not personalized");
    }
}
