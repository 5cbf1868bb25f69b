package com.mivorio.dev877865.app1032035;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;

/**
 * Web links: which links are web links, and opening them in another app.
 */
final class UrlHelper {

    private UrlHelper() {
    }

    static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** Opens the link in the app that views it; false when no app takes it. */
    static boolean openWebUrl(Context context, String url) {
        try {
            IntentUtils.openUrl(context, url);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
