/*
 * Stand-in for the consent SDK's form listener, under the short member names that the app calls.
 * No registry serves that SDK with these members.
 */
package com.google.ads.consent;

public abstract class ConsentFormListener {

    /** The form is loaded. */
    public abstract void a();

    /** The form closed with the user's choice. */
    public abstract void a(ConsentStatus consentStatus);

    /** The form failed. */
    public abstract void b();
}
