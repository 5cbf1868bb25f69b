/*
 * Robolectric tests of app-wide state held by MivorioApplication. The first follows the foreground
 * and background changes that AppVisibility logs while two screens start and stop, and the screen
 * reports that AppServices logs. The second takes the consent form through a positive and then a
 * negative answer and checks that personalizedAds and AdLoader's log follow each one. The third
 * checks that a form that was not ready reports failure.
 */
package com.mivorio.dev877865.app1032035;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.ads.consent.ConsentForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTest {

    /**
     * Returns the messages logged under the tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    private static MivorioApplication app() {
        return (MivorioApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void theAppGoesToTheBackgroundAndBackAcrossTwoScreens() {
        // About is started before Main stops, so one screen is always started and the switch logs
        // no background.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<About73474> about = Robolectric.buildActivity(About73474.class).create().start();
        main.pause().stop();
        about.resume();
        assertEquals(List.of("foreground"), logs("AppVisibility"));

        // Now no screen is started, so the app goes to the background.
        about.pause().stop();
        assertEquals(List.of("foreground", "background"), logs("AppVisibility"));
        assertFalse(AppVisibility.foreground);

        about.restart();
        assertEquals(List.of("foreground", "background", "foreground"), logs("AppVisibility"));
        // About reports twice because onStart reports on every start, including the restart.
        assertEquals(List.of("screen Dashboard: Mivorio", "screen About: About", "screen About: About"), logs("AppServices"));
    }

    @Test
    public void theConsentChoiceReachesTheAds() {
        // Setting up the first screen leaves a consent form in the application, with its dialog
        // already showing.
        About73474 about = Robolectric.buildActivity(About73474.class).setup().get();
        ConsentForm form = app().consentForm;
        assertTrue(form.dialog.isShowing());

        ((AlertDialog) form.dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work queued by the button's listener finish before personalizedAds is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app().personalizedAds);
        // Called directly, so the ad request is logged without waiting for the posted call.
        about.onDelayedAdLoad();
        assertEquals("ad request: personalized", last(logs("AdLoader")));

        // A later screen asks no more.
        Robolectric.buildActivity(About73474.class).setup();
        // AppInitializer.init returns early once a form exists, so the second screen neither
        // builds nor loads another.
        assertSame(form, app().consentForm);

        form.load();
        ((AlertDialog) form.dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app().personalizedAds);
        about.onDelayedAdLoad();
        assertEquals("ad request: not personalized", last(logs("AdLoader")));
    }

    @Test
    public void aFormThatIsNotLoadedReportsFailure() {
        Robolectric.buildActivity(About73474.class).setup();
        ConsentForm form = app().consentForm;
        form.dialog.dismiss();
        app().personalizedAds = true;

        // The form is forced to NOT_READY before its listener hears that it loaded. The listener
        // then turns personalization off and leaves the dialog hidden.
        form.loadState = ConsentForm.LoadState.NOT_READY;
        form.listener.onConsentFormLoaded();

        assertFalse(app().personalizedAds);
        assertFalse(form.dialog.isShowing());
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list.
     */
    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }
}
