package com.mivorio.dev877865.app1032035;

import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.PreferenceScreen;

public class MivorioPreferencesFragment extends PreferenceFragmentCompat {

    @Override
    public void a() {
        // The preference manager exists only after super.onCreate, so calling earlier fails fast.
        if (this.a_4 == null) {
            throw new RuntimeException(
                    "This should be called after super.onCreate.");
        }

        final PreferenceScreen preferenceScreen = this.a_4.a(
                this.d_3, b());

        // Swap in the new screen, detaching the old one, and schedule binding if it changed
        final PreferenceManager preMgr = this.a_4;
        // Identity comparison: setting the same screen again neither detaches it nor schedules
        // binding.
        final boolean result = preferenceScreen != preMgr.c;
        if (result) {
            if (preMgr.c != null) {
                preMgr.c.k();
            }
            preMgr.c = preferenceScreen;
        }

        if (result && preferenceScreen != null) {
            this.b = true;
            // Message 1 is queued at most once; if c is false, only b is marked and no message is
            // sent.
            if (this.c && !this.e.hasMessages(1)) {
                this.e.obtainMessage(1).sendToTarget();
            }
        }
    }
}
