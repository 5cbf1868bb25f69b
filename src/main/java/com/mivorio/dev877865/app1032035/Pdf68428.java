/*
 * Copies a PDF asset, named by a string resource, into internal storage and opens it through a
 * FileProvider content URI. runIntent runs the steps in order: ensure a class-named folder, copy
 * the asset, build the URI, then open any matching viewer or target Adobe Reader. When no viewer
 * can take the intent, a dialog offers a device-specific app store.
 */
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

public class Pdf68428 {

	/**
	 * Accepts null because the copy may fail before a stream opens; close errors are only printed.
	 */
	private void close(Closeable closeable) {
		try {
			if (closeable == null) {
				return;
			}
			closeable.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * True if the folder already exists or mkdirs succeeds; runIntent stops on false.
	 */
	private boolean createActivityFolder(Context context) {
		File dir = new File(context.getFilesDir() + File.separator
				+ "Pdf68428");
		boolean success = true;
		if (!dir.exists()) {
			success = dir.mkdirs();
		}
		return success;
	}

	/**
	 * Rewrites outputFile from the named asset; any IOException, such as a missing asset, returns
	 * false so no URI is built.
	 */
	private boolean createProviderFile(Context context, String filename,
			File outputFile) {
		if (outputFile.exists()) {
			outputFile.delete();
		}
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getAssets().open(filename);
			out = new FileOutputStream(outputFile);
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of stream; a 3000-byte asset is written as 1024, 1024 and 952
			// bytes.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			close(in);
			close(out);
		}
		return true;
	}

	/**
	 * Used only to query viewers, so it carries no permission grant.
	 */
	private Intent getBasePDFIntent(Uri proposedUri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(proposedUri, "application/pdf");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		return intent;
	}

	/**
	 * The read grant lets the launched viewer open the content URI; setFlags replaces any earlier
	 * flags.
	 */
	private Intent getDataAndTypePDFIntent(Uri proposedUri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(proposedUri, "application/pdf");
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		return intent;
	}

	// true as soon as at least one activity can view the PDF
	boolean isPDFReaderInstalled(Context context, Uri proposedUri) {
		if (context != null) {
			Intent intent = getBasePDFIntent(proposedUri);
			PackageManager pm = context.getPackageManager();
			// MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, the ones an implicit
			// startActivity can reach.
			final List<ResolveInfo> lri = pm.queryIntentActivities(intent,
					PackageManager.MATCH_DEFAULT_ONLY);
			if (lri != null && !lri.isEmpty()) {
				return true;
			}
		}
		return false;
	}

	void openUsingAdobe(final Context context, Uri proposedUri) {
		if (context == null || proposedUri == null) {
			return;
		}
		Intent intent = getDataAndTypePDFIntent(proposedUri);
		intent.setPackage("com.adobe.reader");
		try {
			// Throws ActivityNotFoundException when the Adobe package is missing, which leads to
			// the install dialog.
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Adobe Reader")
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								// Amazon is checked first, then Samsung, else Google Play; each
								// call gets an app-scheme link and a web URL.
								if (IntentUtils.isAmazonDevice()) {
									IntentUtils.openStoreLink(context, "amzn://apps/android?p=com.adobe.reader",
											"http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");
								} else if (IntentUtils.isSamsungDevice()) {
									final String samsungStoreUri = IntentUtils.getSamsungStoreUri("com.adobe.reader");
									IntentUtils.openStoreLink(context, samsungStoreUri,
											"http://www.samsungapps.com/topApps/search.as?q=PDF");
								} else {
									IntentUtils.openStoreLink(context, "market://details?id=com.adobe.reader",
											"https://play.google.com/store/apps/details?id=com.adobe.reader");
								}
							}
						})
						.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.cancel();
							}
						});
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			} catch (ActivityNotFoundException f) {
				Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * No package is set, so the system chooses a viewer; if none resolves, openUsingAdobe runs
	 * instead.
	 */
	void openUsingGenericViewer(Context context, Uri proposedUri) {
		if (context == null || proposedUri == null) {
			return;
		}
		Intent intent = getDataAndTypePDFIntent(proposedUri);

		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// if Android tells us we can't use our reader, open up adobe
			openUsingAdobe(context, proposedUri);
		}
	}

	public void runIntent(Context context) {
		String filename = context.getApplicationContext().getResources().getString(R.string.Pdf68428_pdf);
		// An empty resource value means there is no PDF, so nothing happens.
		if (!filename.isEmpty()) {
			if (createActivityFolder(context)) {
				File outputFile = new File(context.getFilesDir(), filename);
				if (createProviderFile(context, filename, outputFile)) {
					// The authority must match a FileProvider in the manifest covering this file's
					// path, else getUriForFile throws IllegalArgumentException.
					Uri proposedUri = FileProvider.getUriForFile(context,
							"com.mivorio.dev877865.app1032035", outputFile);
					if (isPDFReaderInstalled(context, proposedUri)) {
						openUsingGenericViewer(context, proposedUri);
					} else {
						openUsingAdobe(context, proposedUri);
					}
				}
			}
		}
	}
}
