package com.mivorio.dev877865.app1032035;

import android.net.Uri;

/**
 * Kinds of links, and links as text.
 */
final class UriUtils {

    private UriUtils() {
    }

    /** A link to one of this app's screens. */
    static boolean isAppLink(Uri uri) {
        return "mivorio".equals(uri.getScheme());
    }

    static String describe(Uri uri) {
        return uri.toString();
    }

    /** The link's text decoded for reading. */
    static String formatForDisplay(String text) {
        return Uri.decode(text);
    }

    /** The tel: link with any "//" before the number dropped. */
    static Uri toTelUri(Uri uri) {
        String number = uri.getSchemeSpecificPart();
        if (number.startsWith("//"))
            number = number.substring(2);
        return Uri.fromParts("tel", number, null);
    }

    /** A link that the WebView shows itself. */
    static boolean isWebViewUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)
                || "about".equals(scheme) || "data".equals(scheme) || "javascript".equals(scheme);
    }
}
