package com.mivorio.dev877865.app1032035;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen facts that layouts size themselves by.
 */
final class LayoutUtils {

    private LayoutUtils() {
    }

    /** Whether grids pick their column count from their width. */
    static boolean isAutoFit(Context context) {
        return context.getResources().getBoolean(R.bool.auto_fit_columns);
    }

    /** The screen's shorter side in pixels. */
    static int getReferenceWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
