/*
 * Stand-in for the consent SDK's show listener of the consent form, a class of its own under the
 * name that the app calls. No registry serves that SDK with these members.
 */
package com.google.ads.consent;

import android.content.DialogInterface;

public class ConsentForm$3 implements DialogInterface.OnShowListener {

    public ConsentForm$3(ConsentForm form) {
    }

    /** The form is open and waits for a choice: with no consent server there is nothing to tell. */
    @Override
    public void onShow(DialogInterface dialogInterface) {
    }
}
