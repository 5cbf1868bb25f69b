/*
 * Robolectric tests that tap each PDF entry in MainActivity's list and check what follows. With an
 * installed app taking application/pdf views, the entry's asset is copied over any older file in
 * the files folder and opened through a content URI with a read grant. With no viewer, an intent
 * addressed to com.adobe.reader starts. When that cannot resolve either, a dialog titled Adobe
 * Reader offers it: No just closes it, and Yes opens a store link picked by manufacturer, or a web
 * address.
 */
package com.mivorio.dev877865.app1032035;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PdfTest {

    /**
     * Index i names the asset document<n>.pdf and the folder Pdf<n>, and is tapped at list
     * position i + 2, so this order must match the list's order.
     */
    private static final String[] NUMBERS = {"68325", "68326", "68426", "68427", "68428", "68429", "68430", "68431"};

    private MainActivity main;

    @Before
    public void openTheList() {
        // FileProvider caches its roots across tests, and each test has its own files folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    /** Taps the list entry of the i-th Pdf class. */
    private void tap(int i) {
        // The first two list positions hold other entries, so i = 0 clicks position 2; the clicked
        // view is null and the id equals the position.
        main.<ListView>findViewById(R.id.list).performItemClick(null, i + 2, i + 2);
    }

    /** Installs an app whose activity takes ACTION_VIEW for the given data type or schemes. */
    private void installApp(String name, String type, String... schemes) throws Exception {
        ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit activity starts only match filters that carry the default category, so without
        // it nothing here would resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null)
            filter.addDataType(type);
        for (String scheme : schemes)
            filter.addDataScheme(scheme);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private AlertDialog offer() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Adobe Reader", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs what the click posted to the main thread, such as a dismissal or an activity start,
        // before the test asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachEntryCopiesItsDocumentAndOpensItInAViewer() throws Exception {
        installApp("viewer", "application/pdf");
        for (int i = 0; i < NUMBERS.length; i++) {
            String name = "document" + NUMBERS[i] + ".pdf";
            File copy = new File(main.getFilesDir(), name);
            // Different bytes placed there beforehand show that the tap overwrites an existing
            // copy instead of keeping it.
            Files.write(copy.toPath(), "an older copy".getBytes());

            tap(i);

            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            assertEquals("content://com.mivorio.dev877865.app1032035/files/" + name, view.getDataString());
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream asset = main.getAssets().open(name)) {
                // The message names the document, so a failed comparison shows which entry was
                // copied wrong.
                assertArrayEquals(name, asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
            }
            assertTrue(new File(main.getFilesDir(), "Pdf" + NUMBERS[i]).isDirectory());
        }
    }

    @Test
    public void withNoViewerEachEntryTriesAdobeReader() {
        for (int i = 0; i < NUMBERS.length; i++) {
            tap(i);
            // Without checkActivities, Robolectric records a start even when no app resolves it,
            // so the fallback intent to com.adobe.reader can be read back.
            Intent adobe = shadowOf(main).getNextStartedActivity();
            assertEquals("com.adobe.reader", adobe.getPackage());
            assertEquals("application/pdf", adobe.getType());
            assertTrue((adobe.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
    }

    @Test
    public void withNoAdobeReaderEachEntryOffersItAndNoClosesTheOffer() {
        // From here on, a start that no app resolves fails, so the Adobe Reader intent fails too
        // and the offer dialog appears.
        shadowOf(main.getApplication()).checkActivities(true);
        for (int i = 0; i < NUMBERS.length; i++) {
            tap(i);
            AlertDialog dialog = offer();
            click(dialog, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void yesOpensTheStoreOfTheDevice() throws Exception {
        shadowOf(main.getApplication()).checkActivities(true);
        // One app takes all three store schemes while nothing takes the Adobe Reader intent, so
        // every tap still reaches the offer.
        installApp("store", null, "amzn", "samsungapps", "market");
        String[][] devices = {
                {"Amazon", "amzn://apps/android?p=com.adobe.reader"},
                {"samsung", "samsungapps://ProductDetail/com.adobe.reader"},
                {"Google", "market://details?id=com.adobe.reader"},
        };
        for (String[] device : devices) {
            ShadowBuild.setManufacturer(device[0]);
            for (int i = 0; i < NUMBERS.length; i++) {
                tap(i);
                click(offer(), DialogInterface.BUTTON_POSITIVE);
                assertEquals(device[0], device[1], shadowOf(main).getNextStartedActivity().getDataString());
            }
        }
    }

    @Test
    public void yesOpensTheWebAddressWhenNoStoreAppTakesTheLink() throws Exception {
        shadowOf(main.getApplication()).checkActivities(true);
        installApp("browser", null, "http", "https");
        ShadowBuild.setManufacturer("Google");
        for (int i = 0; i < NUMBERS.length; i++) {
            tap(i);
            click(offer(), DialogInterface.BUTTON_POSITIVE);
            assertEquals("https://play.google.com/store/apps/details?id=com.adobe.reader",
                    shadowOf(main).getNextStartedActivity().getDataString());
        }
    }
}
