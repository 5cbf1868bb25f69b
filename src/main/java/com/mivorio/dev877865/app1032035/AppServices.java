package com.mivorio.dev877865.app1032035;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for an analytics service (none is named): keeps the app and logs each screen report.
 */
public final class AppServices {

    private static final String TAG = "AppServices";

    private static Application app;

    private AppServices() {
    }

    public static void init(Application application) {
        app = application;
    }

    static void reportScreen(String type, String title) {
        Log.i(TAG, "screen " + type + ": " + title);
    }
}
