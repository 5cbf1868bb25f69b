package com.mivorio.dev877865.app1032035;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Intents to other apps and to this app's own screens.
 */
final class IntentUtils {

    private IntentUtils() {
    }

    static boolean isAmazonDevice() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The Samsung store's product link for a package. */
    static String getSamsungStoreUri(String packageName) {
        return "samsungapps://ProductDetail/" + packageName;
    }

    /** Opens the store link, or the web address when no store app takes it. */
    static void openStoreLink(Context context, String storeUri, String webUrl) {
        try {
            openUrl(context, storeUri);
        } catch (ActivityNotFoundException e) {
            openUrl(context, webUrl);
        }
    }

    /** Opens the link with ACTION_VIEW; throws ActivityNotFoundException when no app takes it. */
    static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the screen of this app whose class name is the link's host; false when there is none. */
    static boolean openAppLink(Activity activity, Uri uri) {
        try {
            Class<?> screen = Class.forName(IntentUtils.class.getPackage().getName() + "." + uri.getHost());
            activity.startActivity(new Intent(activity, screen));
            return true;
        } catch (ClassNotFoundException | ActivityNotFoundException e) {
            return false;
        }
    }

    /** The intent for an sms: link (to view) or an smsto: link (to send to). */
    static Intent createIntent(Uri uri, String scheme) {
        return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri);
    }
}
