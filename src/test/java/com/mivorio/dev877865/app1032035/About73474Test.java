/*
 * Robolectric tests of the About screen, reached the way a user reaches it: through the first row
 * of MainActivity's list. One test checks its texts, which views are shown, the website button's
 * intent and the parts set up through MivorioActivity. Another checks the toasts shown when no app
 * takes a link, and the last checks that Up returns to the list and finishes the screen.
 */
package com.mivorio.dev877865.app1032035;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class About73474Test {

    /**
     * Taps row 0 of the list, then builds About73474 from the intent MainActivity started, so the
     * screen gets that same intent. setup runs create, start and resume. Idling the main looper
     * then runs what onResume posted, including onDelayedAdLoad.
     */
    private About73474 openFromMain() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.<android.widget.ListView>findViewById(R.id.list).performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        About73474 about = Robolectric.buildActivity(About73474.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return about;
    }

    @Test
    public void showsItsStringsAndOpensAWebLink() {
        About73474 about = openFromMain();

        assertEquals("Mivorio", about.<TextView>findViewById(R.id.name).getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(R.id.title).getVisibility());
        TextView description = about.findViewById(R.id.description);
        assertEquals("Mivorio makes small apps that open websites and documents.", description.getText().toString());
        // Exactly one StyleSpan overlaps the first 7 characters, the word "Mivorio".
        assertEquals(1, ((Spanned) description.getText()).getSpans(0, 7, StyleSpan.class).length);
        assertEquals(View.VISIBLE, about.findViewById(R.id.buttonLayout).getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.aboutUsFacebook).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.aboutUsGooglePlus).getVisibility());

        // Robolectric records started activities instead of launching them, so the intent can be
        // read back from the shadow.
        about.findViewById(R.id.aboutUsWebsite).performClick();
        Intent opened = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/", opened.getDataString());

        // Through MivorioActivity: the bar's title and Up, the screen report, the delayed ad load.
        ActionBar bar = about.getActionBar();
        assertEquals("About", bar.getTitle().toString());
        // The Up flag comes from isParentReachable in MivorioActivity.onCreate.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(0xff212121, about.themeStyle); // the Material theme's colorPrimary
        // Index 1, because entry 0 is MainActivity's own report, "screen Dashboard: Mivorio",
        // logged while openFromMain ran.
        assertEquals("screen About: About", ShadowLog.getLogsForTag("AppServices").get(1).msg);
        assertEquals(2, ShadowLog.getLogsForTag("AdLoader").size());
    }

    @Test
    public void aLinkThatNoAppTakesShowsItsToast() {
        About73474 about = openFromMain();
        // With activity checking on, an intent that no activity resolves throws
        // ActivityNotFoundException, so each button takes its failure path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        about.findViewById(R.id.aboutUsFacebook).performClick();
        // The two buttons fail differently: this one names the link in its toast, and the LinkedIn
        // one shows a generic message.
        assertEquals("Failed to open https://www.facebook.com/mivorio", ShadowToast.getTextOfLatestToast());

        about.findViewById(R.id.aboutUsLinkedIn).performClick();
        assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upGoesBackToTheList() {
        About73474 about = openFromMain();

        // MivorioActivity.onOptionsItemSelected handles home only while the parent is reachable.
        // It starts the first parent class that exists, with CLEAR_TOP, finishes this screen and
        // returns true.
        assertTrue(shadowOf(about).clickMenuItem(android.R.id.home));

        Intent up = shadowOf(about).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(about.isFinishing());
    }
}
