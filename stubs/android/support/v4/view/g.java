/*
 * Stand-in for the support library's MenuItem helper, under the short name that the app calls.
 * No registry serves that build of the library; the platform MenuItem does the work.
 */
package android.support.v4.view;

import android.view.MenuItem;

public final class g {

    private g() {
    }

    /** Collapses the item's action view. */
    public static boolean a(MenuItem item) {
        return item.collapseActionView();
    }

    /** Expands the item's action view. */
    public static boolean b(MenuItem item) {
        return item.expandActionView();
    }
}
