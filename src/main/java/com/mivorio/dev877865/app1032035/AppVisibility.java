package com.mivorio.dev877865.app1032035;

import android.content.Context;
import android.util.Log;

/**
 * Records whether the app is in the foreground, as MivorioApplication reports it.
 */
public final class AppVisibility {

    private static final String TAG = "AppVisibility";

    static boolean foreground;

    private AppVisibility() {
    }

    public static void onForeground() {
        foreground = true;
        Log.i(TAG, "foreground");
    }

    public static void onBackground(Context context) {
        foreground = false;
        Log.i(TAG, "background");
    }
}
