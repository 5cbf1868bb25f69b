package com.mivorio.dev877865.app1032035;

import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * The links that the web screen hands on to other apps.
 */
final class IntentFactory {

    private IntentFactory() {
    }

    /** The link to launch for that source; every source launches the link as given. */
    static Uri withSource(Uri uri, int source) {
        return uri;
    }

    /** For an intent: link, the data link inside it; any other link as given. */
    static Uri resolve(Uri uri) throws URISyntaxException {
        if ("intent".equals(uri.getScheme()))
            return Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).getData();
        return uri;
    }
}
