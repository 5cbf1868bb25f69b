/*
 * Application that installs multidex, counts started activities to report foreground and
 * background changes, keeps static handles to the application context and resources, and runs
 * startup initialization. The counter moving from 0 to 1 reports foreground and moving back to 0
 * reports background to the optional static listener. It also holds the consent state that
 * ConsentListener reads and writes.
 */
package com.mivorio.dev877865.app1032035;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.google.ads.consent.ConsentForm;

public class MivorioApplication extends AirBopApplication {

    public interface ForegroundListener {
        void onForegroundChanged(boolean isForeground);
    }


    public static ForegroundListener foregroundListener;

    private static Context appContext;
    private static Resources appResources;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Only the background call passes the application context.
     */
    static void dispatchForegroundState(boolean isForeground) {
        if (isForeground) {
            AppVisibility.onForeground();
        } else {
            AppVisibility.onBackground(getAppContext());
        }
    }

    public int startedActivityCount = 0;


    private final String nullMarker = "null";

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed in attachBaseContext so secondary dex files are available before onCreate
        // runs.
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ++startedActivityCount;
                // Switching activities starts the next before the previous stops, so the count
                // never drops to 0 and no event fires.
                if (startedActivityCount == 1 && foregroundListener != null)
                    foregroundListener.onForegroundChanged(true);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                --startedActivityCount;
                if (startedActivityCount == 0 && foregroundListener != null)
                    foregroundListener.onForegroundChanged(false);
            }
        });

        appResources = getResources();
        // getAppContext returns null until this assignment, which precedes the startup calls
        // below.
        appContext = getApplicationContext();
        StartupTasks.run();

        AdLoader.initialize();

        AppServices.init(this);
    }



    boolean personalizedAds;
    ConsentForm consentForm;

}
