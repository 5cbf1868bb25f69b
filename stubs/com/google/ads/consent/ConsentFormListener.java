/*
 * Stand-in for the consent SDK's form listener. No registry serves that SDK.
 */
package com.google.ads.consent;

public abstract class ConsentFormListener {

    /** The form is loaded. */
    public abstract void onConsentFormLoaded();

    /** The form closed with the user's choice. */
    public abstract void onConsentFormClosed(ConsentStatus consentStatus);

    /** The form failed. */
    public abstract void onConsentFormError();
}
