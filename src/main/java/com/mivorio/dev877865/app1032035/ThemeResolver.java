package com.mivorio.dev877865.app1032035;

import android.app.Activity;
import android.util.TypedValue;

/**
 * Reads colours from an activity's theme.
 */
final class ThemeResolver {

    private ThemeResolver() {
    }

    /** The theme's primary colour. */
    static int resolveTheme(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
