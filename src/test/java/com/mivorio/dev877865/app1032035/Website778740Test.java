/*
 * Robolectric tests for the Website778740 activity, opened through the intent that MainActivity
 * starts from list position 1. They drive the WebViewClient, WebChromeClient and download listener
 * found on the activity's webView field. They check the start page and saved state, where each
 * link scheme goes, and the toast shown when no app takes a link. They also cover the about:blank
 * replay, the offline dialog and its retry, Back through history, and the refresh item during
 * loads.
 */
package com.mivorio.dev877865.app1032035;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Website778740Test {

    private static final String START = "https://www.example.com/";

    private Website778740 open() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Position 1 is the website entry; building the activity from the intent MainActivity
        // started keeps whatever extras that intent carries.
        main.<android.widget.ListView>findViewById(R.id.list).performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Website778740 website = Robolectric.buildActivity(Website778740.class, intent).setup().get();
        // Runs loads and other work the activity posted during setup, so the start page is
        // recorded before tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return website;
    }

    private static ShadowWebView web(Website778740 website) {
        return shadowOf(website.webView);
    }

    private static WebViewClient client(Website778740 website) {
        return web(website).getWebViewClient();
    }

    @Test
    public void loadsTheStartPageAndDialsATelLink() {
        Website778740 website = open();
        assertEquals(START, web(website).getLastLoadedUrl());

        assertTrue(client(website).shouldOverrideUrlLoading(website.webView, "tel://555123"));
        Intent dial = shadowOf(website).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555123", dial.getDataString());
    }

    @Test
    public void startsFromTheNavigationPageOrTheSavedState() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Website778740.class)
                .putExtra("com.mivorio.dev877865.app1032035.NAVIGATION_PAGE", "/help.html");
        Website778740 website = Robolectric.buildActivity(Website778740.class, intent).setup().get();
        assertEquals("file:///android_asset/Website778740/help.html", web(website).getLastLoadedUrl());

        ActivityController<Website778740> first = Robolectric.buildActivity(Website778740.class).setup();
        web(first.get()).pushEntryToHistory(START);
        web(first.get()).pushEntryToHistory("https://www.example.com/two");
        Bundle state = new Bundle();
        // The two-page history is saved, and a fresh activity set up from that bundle must be able
        // to go back and must show the second page.
        first.saveInstanceState(state);
        Website778740 restored = Robolectric.buildActivity(Website778740.class).setup(state).get();
        assertTrue(restored.webView.canGoBack());
        assertEquals("https://www.example.com/two", web(restored).getLastLoadedUrl());
    }

    @Test
    public void routesLinksToAppsAndOpensAppScreens() {
        Website778740 website = open();
        WebViewClient client = client(website);

        client.shouldOverrideUrlLoading(website.webView, "mivorio://About73474");
        assertEquals(About73474.class.getName(), shadowOf(website).getNextStartedActivity().getComponent().getClassName());

        client.shouldOverrideUrlLoading(website.webView, "smsto:555123");
        assertEquals(Intent.ACTION_SENDTO, shadowOf(website).getNextStartedActivity().getAction());

        // Ordinary https links return false and start nothing, so the WebView loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(website.webView, "https://www.example.com/page"));
        assertEquals(null, shadowOf(website).getNextStartedActivity());
    }

    @Test
    public void eachLinkThatNoAppTakesShowsItsToast() {
        Website778740 website = open();
        // Every external start now fails, so each link below reaches its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebViewClient client = client(website);
        String[][] cases = {
                {"tel:555123", "No dialer is available"},
                {"sms:555123", "No app found to open this link"},
                {"mailto:someone@example.com", "No email client is configured"},
                {"geo:52.1,4.3", "No app found to open this map location"},
                {"market://details?id=x", "No app found to open this store link"},
                {"vnd.youtube:abc", "No app found to open this link"},
                {"mivorio://NoSuchScreen", "Failed to open mivorio://NoSuchScreen"},
        };
        for (String[] c : cases) {
            // The link is still reported as handled, so the WebView never tries to load the
            // scheme, even though nothing opened.
            assertTrue(client.shouldOverrideUrlLoading(website.webView, c[0]));
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aBlankPageReplaysTheLastLink() {
        Website778740 website = open();
        WebViewClient client = client(website);

        client.shouldOverrideUrlLoading(website.webView, "mailto:someone@example.com");
        // Drains the mailto start so that the next read sees only what about:blank causes.
        shadowOf(website).getNextStartedActivity();
        // about:blank repeats the last link: an external one starts its intent again, and a web
        // one is loaded in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(website.webView, "about:blank"));
        assertEquals("mailto:someone@example.com", shadowOf(website).getNextStartedActivity().getDataString());

        client.shouldOverrideUrlLoading(website.webView, "https://www.example.com/page");
        assertTrue(client.shouldOverrideUrlLoading(website.webView, "about:blank"));
        assertEquals("https://www.example.com/page", web(website).getLastLoadedUrl());
    }

    @Test
    public void aFailedPageShowsTheErrorDialogWhoseRetryLoadsItAgain() {
        Website778740 website = open();
        WebViewClient client = client(website);
        String page = "https://www.example.com/offline";

        client.onPageStarted(website.webView, page, null);
        client.onReceivedError(website.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", page);

        // The failed page is swapped for about:blank and a dialog titled No Internet connection
        // shows; its positive button loads the failed address again.
        assertEquals("about:blank", web(website).getLastLoadedUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet connection", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, web(website).getLastLoadedUrl());
    }

    private static void pressBack(Website778740 website) {
        // Sends both halves of a key press, so the test holds whichever event the activity acts
        // on.
        website.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        website.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWalksTheHistoryBeforeLeaving() {
        Website778740 website = open();
        web(website).pushEntryToHistory(START);
        web(website).pushEntryToHistory("https://www.example.com/two");

        pressBack(website);
        // With two entries, the first Back goes back once and keeps the activity open; with no
        // history left, the second Back finishes it.
        assertEquals(1, web(website).getGoBackInvocations());
        assertFalse(website.isFinishing());

        pressBack(website);
        assertTrue(website.isFinishing());

        // Once the page's renderer is gone there is no history, and Back leaves.
        Website778740 gone = open();
        client(gone).onRenderProcessGone(gone.webView, null);
        pressBack(gone);
        assertTrue(gone.isFinishing());
    }

    @Test
    public void refreshReloadsThePageAndShowsItsSpinnerWhileLoading() {
        Website778740 website = open();
        WebViewClient client = client(website);
        // The refresh item's action view stays expanded from onPageStarted until onPageFinished.
        MenuItem refresh = shadowOf(website).getOptionsMenu().findItem(R.id.refresh);
        String page = "https://www.example.com/news";

        client.onPageStarted(website.webView, page, null);
        assertTrue(refresh.isActionViewExpanded());
        client.onPageFinished(website.webView, page);
        assertFalse(refresh.isActionViewExpanded());

        // Refresh reloads the page last reported by onPageStarted, the news page, not the address
        // most recently passed to loadUrl.
        website.webView.loadUrl("https://www.example.com/other");
        assertTrue(shadowOf(website).clickMenuItem(R.id.refresh));
        assertEquals(page, web(website).getLastLoadedUrl());
    }

    @Test
    public void thePageAsksAreAnsweredAndADownloadGoesToAViewer() {
        Website778740 website = open();
        WebChromeClient chrome = web(website).getWebChromeClient();

        long[] quota = new long[1];
        // The updater gets twice the estimated size, 5,000,000 giving 10,000,000, with the current
        // and total quotas at zero.
        chrome.onExceededDatabaseQuota(START, "db", 0, 5_000_000, 0, newQuota -> quota[0] = newQuota);
        assertEquals(10_000_000, quota[0]);

        // Starting at true shows that the callback really ran and denied location access.
        boolean[] allowed = {true};
        chrome.onGeolocationPermissionsShowPrompt(START, (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);

        // A download opens an intent carrying the file's address and MIME type, here a.pdf as
        // application/pdf.
        web(website).getDownloadListener().onDownloadStart(START + "a.pdf", "agent", "", "application/pdf", 10);
        Intent download = shadowOf(website).getNextStartedActivity();
        assertEquals(START + "a.pdf", download.getDataString());
        assertEquals("application/pdf", download.getType());
    }
}
