package com.mivorio.dev877865.app1032035;

import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.PreferenceScreen;

public class MivorioPreferencesFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences() {
        // The preference manager exists only after super.onCreate, so calling earlier fails fast.
        if (this.preferenceManager == null) {
            throw new RuntimeException(
                    "This should be called after super.onCreate.");
        }

        final PreferenceScreen preferenceScreen = this.preferenceManager.inflateFromResource(
                this.styledContext, getPreferencesResId());

        // Swap in the new screen, detaching the old one, and schedule binding if it changed
        final PreferenceManager preMgr = this.preferenceManager;
        // Identity comparison: setting the same screen again neither detaches it nor schedules
        // binding.
        final boolean result = preferenceScreen != preMgr.preferenceScreen;
        if (result) {
            if (preMgr.preferenceScreen != null) {
                preMgr.preferenceScreen.onDetached();
            }
            preMgr.preferenceScreen = preferenceScreen;
        }

        if (result && preferenceScreen != null) {
            this.havePrefs = true;
            // Message 1 is queued at most once; if initDone is false, only havePrefs is marked and
            // no message is sent.
            if (this.initDone && !this.handler.hasMessages(1)) {
                this.handler.obtainMessage(1).sendToTarget();
            }
        }
    }
}
