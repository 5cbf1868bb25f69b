/*
 * Consent form callbacks that store on the application whether ads may be personalized. Once
 * loaded, the form is shown full-screen; any state that keeps it from showing is reported as a
 * form error, and an error turns personalized ads off.
 */
package com.mivorio.dev877865.app1032035;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

final class ConsentListener extends ConsentFormListener {

    final MivorioApplication host;

    ConsentListener(MivorioApplication host) {
        this.host = host;
    }

    @Override
    public void onConsentFormLoaded() {
        ConsentForm form = this.host.consentForm;
        // Show the loaded form full-screen; report a failure when it cannot be shown
        if (form.loadState != ConsentForm.LoadState.LOADED
                || ConsentInformation.getInstance(form.context).isTaggedForUnderAgeOfConsent()) {
            form.listener.onConsentFormError();
            return;
        }
        // The dialog fills the screen on a transparent background.
        form.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        form.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        form.dialog.setOnShowListener(new ConsentForm.ShowListener(form));
        form.dialog.show();
        // show() can return without the dialog appearing, so that is reported as an error too.
        if (!form.dialog.isShowing()) {
            form.listener.onConsentFormError();
        }
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus) {
        // Any status other than PERSONALIZED, including non-personalized and unknown, clears the
        // flag.
        host.personalizedAds = consentStatus.equals(ConsentStatus.PERSONALIZED);
    }

    @Override
    public void onConsentFormError() {
        host.personalizedAds = false;
    }
}
