package com.mivorio.dev877865.app1032035;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.app.AlertDialog;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

// Copies a PDF asset into the app's private files directory and opens it with
// an installed PDF viewer, or offers to install Adobe Reader.
public class Pdf68326 {

    // Private: copies the PDF asset into the private files directory
    private boolean createProviderFile(Context context, String filename, File file) {
        // Removing the old copy means every run writes the current asset bytes; a failed delete is
        // not checked, and the stream below truncates the file anyway.
        if (file.exists()) file.delete(); // delete file if it exists
        InputStream bfin = null;
        OutputStream fout = null;
        try {
            bfin = context.getAssets().open(filename);
            fout = new FileOutputStream(file);
            byte[] b = new byte[1024];
            int noOfBytes = 0;
            // read returns -1 at end of stream, and a result of 0 would also end the loop. A
            // 2500-byte asset is copied as 1024, 1024 and 452 bytes.
            while ((noOfBytes = bfin.read(b)) > 0) {
                fout.write(b, 0, noOfBytes); // writing data into the file from the asset stream
            }
            // The finally block still runs before this value is returned, so both streams are
            // closed on success too.
            return true; // no error occurred, everything was created
        } catch (IOException e) {
            e.printStackTrace(); // error occurred.
        } finally {
            // Input is closed before output; either may be null when opening the asset or creating
            // the output stream failed.
            close(bfin);
            close(fout);
        }
        return false;
    }

    private boolean createActivityFolder(Context context) {
        // create the private folder for this Pdf activity 
        File folder = new File(context.getFilesDir() + File.separator + "Pdf68326");
        // True when the folder already exists or was created now; false makes runIntent do
        // nothing.
        return ((folder.exists()) || (folder.mkdirs()));
    }

    private void close(Closeable closeable) {
        // Lets callers pass streams that were never opened.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Intent getBasePDFIntent(Uri uri) {
        Intent intentPdf = new Intent(Intent.ACTION_VIEW);
        intentPdf.setDataAndType(uri, "application/pdf");
        intentPdf.addCategory(Intent.CATEGORY_DEFAULT);
        return intentPdf;
    }

    private Intent getDataAndTypePDFIntent(Uri uri) {
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(uri, "application/pdf");
        // setFlags replaces all flags, so read permission on the content URI is the only flag this
        // intent carries; the receiving viewer needs it to read a FileProvider URI.
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfIntent.addCategory(Intent.CATEGORY_DEFAULT);
        return pdfIntent;
    }

    boolean isPDFReaderInstalled(Context context, Uri uri) {
        if (context != null) {
            Intent pdfIntent = getBasePDFIntent(uri);
            PackageManager pm = context.getPackageManager();
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which is how
            // startActivity resolves an implicit intent.
            List<ResolveInfo> activities = pm.queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // True as soon as one matching activity exists.
            return ((activities != null) && (!activities.isEmpty()));
        }
        return false;
    }

    void openUsingGenericViewer(Context context, Uri uri) {
        if ((context != null) || (uri != null)) {
            Intent pdfIntent = getDataAndTypePDFIntent(uri);
            try {
                context.startActivity(pdfIntent);
            } catch (ActivityNotFoundException notFound) {
                openUsingAdobe(context, uri); // no viewer handled the intent, fall back to Adobe Reader
            }
        }
    }

    void openUsingAdobe(final Context context, final Uri uri) {
        if ((context != null) || (uri != null)) {
            Intent pdfIntent = getDataAndTypePDFIntent(uri);
            // Limiting the intent to one package makes startActivity throw
            // ActivityNotFoundException when that package is absent, which leads to the install
            // prompt.
            pdfIntent.setPackage("com.adobe.reader");
            try {
                context.startActivity(pdfIntent);
            } catch (ActivityNotFoundException notFound) {
                try {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    // set alert dialog title
                    alertDialogBuilder.setTitle("Adobe Reader")
                            // set positive button: yes
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Store choice runs Amazon first, then Samsung, otherwise the
                                    // Play market link; the second argument is the web address
                                    // passed with each store link.
                                    if (IntentUtils.isAmazonDevice()) {
                                        IntentUtils.openStoreLink(context, "amzn://apps/android?p=com.adobe.reader", "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");
                                    } else if (IntentUtils.isSamsungDevice()) {
                                        String samsungStoreUri = IntentUtils.getSamsungStoreUri("com.adobe.reader");
                                        IntentUtils.openStoreLink(context, samsungStoreUri, "http://www.samsungapps.com/topApps/search.as?q=PDF");
                                    } else {
                                        IntentUtils.openStoreLink(context, "market://details?id=com.adobe.reader", "https://play.google.com/store/apps/details?id=com.adobe.reader");
                                    }
                                }
                            })
                            // set negative button: no
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // The dialog is shown on the given context, so that context has to be able to
                    // host a window.
                    alertDialog.show();
                } catch (ActivityNotFoundException notFound2) {
                    // Show error message and stop
                    Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void runIntent(Context context) {
        // This string resource holds the asset name; an empty value skips the whole flow.
        String filename = context.getApplicationContext().getResources().getString(R.string.Pdf68326_pdf);
         // Only proceed if there is a filename and the activity folder exists.
        if ((!filename.isEmpty()) && (createActivityFolder(context)) ) {
            // The copy goes straight into the files directory, not into the Pdf68326 folder made
            // just before, so the asset name is also the file name there.
            File file = new File(context.getFilesDir(), filename);
            // Always re-create the file from the asset
            if (!createProviderFile(context, filename, file)) {
                // returns false on error, skip running the intent
                return;
            }
            // The authority must match a provider declared for this app, and the file must lie
            // under a path that provider exposes, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, "com.mivorio.dev877865.app1032035", file);
            // This result only chooses between any installed viewer and the Adobe Reader path.
            boolean isReaderInstalled = isPDFReaderInstalled(context, uri);
            if (isReaderInstalled) {
                openUsingGenericViewer(context, uri); // open with any installed PDF viewer
            } else { // No reader found, try Adobe Reader or offer to install it
                openUsingAdobe(context, uri);
            }
        }
    }
}
