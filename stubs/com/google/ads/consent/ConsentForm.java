/*
 * Stand-in for the consent SDK's consent form. No registry serves that SDK, and there is no consent
 * server here: the form is ready as soon as it is loaded, and its dialog asks for personalized or
 * non-personalized ads.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConsentForm implements DialogInterface.OnClickListener {

    public enum LoadState {
        NOT_READY,
        LOADING,
        LOADED
    }

    public final Context context;
    public final ConsentFormListener listener;
    public Dialog dialog;
    public LoadState loadState = LoadState.NOT_READY;

    public ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        loadState = LoadState.LOADING;
        dialog = new AlertDialog.Builder(context)
                .setTitle("Ads")
                .setMessage("Show ads chosen from how you use apps, or ads that are not personalized?")
                .setPositiveButton("Personalized", this)
                .setNegativeButton("Not personalized", this)
                .create();
        loadState = LoadState.LOADED;
        listener.onConsentFormLoaded();
    }

    /** The dialog's show listener. */
    public static class ShowListener implements DialogInterface.OnShowListener {

        public ShowListener(ConsentForm form) {
        }

        /** The form is open and waits for a choice: with no consent server, nothing to tell. */
        @Override
        public void onShow(DialogInterface dialogInterface) {
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        listener.onConsentFormClosed(which == DialogInterface.BUTTON_POSITIVE ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED);
    }
}
