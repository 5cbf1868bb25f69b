package com.mivorio.dev877865.app1032035;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;

/**
 * Asks once for ad consent: the first call builds the consent form for that activity and loads
 * it; later calls do nothing.
 */
final class AppInitializer {

    private AppInitializer() {
    }

    static void init(Activity activity) {
        MivorioApplication app = (MivorioApplication) activity.getApplication();
        if (app.consentForm != null)
            return;
        app.consentForm = new ConsentForm(activity, new ConsentListener(app));
        app.consentForm.load();
    }
}
