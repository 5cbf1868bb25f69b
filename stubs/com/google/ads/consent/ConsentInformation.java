/*
 * Stand-in for the consent SDK's consent information. No registry serves that SDK, and there is no
 * consent server here.
 */
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null)
            instance = new ConsentInformation();
        return instance;
    }

    /** Whether the form must not show: with no consent server to say so, it may always show. */
    public boolean isTaggedForUnderAgeOfConsent() {
        return false;
    }
}
