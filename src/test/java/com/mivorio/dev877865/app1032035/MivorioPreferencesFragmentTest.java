/*
 * Robolectric tests of MivorioPreferencesFragment. Once shown, it holds the preference screen from
 * its XML argument, and havePrefs is set. A later onCreatePreferences swaps a different screen for
 * its own and queues message 1. Running the looper handles that message, and the screen is then
 * attached. Called on a fragment that was never created, onCreatePreferences throws.
 */
package com.mivorio.dev877865.app1032035;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MivorioPreferencesFragmentTest {

    /**
     * commitNow runs the fragment's lifecycle before returning; ARG_PREFERENCES passes
     * R.xml.file_paths as the XML to inflate.
     */
    private static MivorioPreferencesFragment shown() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MivorioPreferencesFragment fragment = new MivorioPreferencesFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(PreferenceFragmentCompat.ARG_PREFERENCES, R.xml.file_paths);
        fragment.setArguments(arguments);
        activity.getFragmentManager().beginTransaction().add(fragment, "preferences").commitNow();
        return fragment;
    }

    @Test
    public void swapsInTheScreenOfItsXmlAndBindsItOnceItsViewExists() {
        MivorioPreferencesFragment fragment = shown();
        PreferenceScreen screen = fragment.preferenceManager.preferenceScreen;
        assertNotNull(screen);
        assertTrue(fragment.havePrefs);
        // Set in onCreate, before the view existed: nothing was queued.
        assertFalse(fragment.handler.hasMessages(1));

        PreferenceScreen old = new PreferenceScreen();
        fragment.preferenceManager.preferenceScreen = old;
        // A different screen is now in place, so the call puts its own screen back, leaves the old
        // one unattached and, with the view now existing, queues message 1.
        fragment.onCreatePreferences();
        assertFalse(old.attached);
        assertSame(screen, fragment.preferenceManager.preferenceScreen);
        assertTrue(fragment.handler.hasMessages(1));

        shadowOf(Looper.getMainLooper()).idle();
        // Once the queued message has run, a call with the same screen already in place queues
        // nothing.
        fragment.onCreatePreferences();
        assertFalse(fragment.handler.hasMessages(1));
        assertTrue(screen.attached);
    }

    @Test
    public void itThrowsBeforeOnCreate() {
        // The fragment was never added, so no onCreate has run before the call.
        assertThrows(RuntimeException.class, () -> new MivorioPreferencesFragment().onCreatePreferences());
    }
}
