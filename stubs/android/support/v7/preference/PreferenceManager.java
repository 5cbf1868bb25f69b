/*
 * Stand-in for the support library's PreferenceManager, with the current screen as a field that
 * the app sets, which that library keeps private; it parses no XML.
 */
package android.support.v7.preference;

import android.content.Context;
import android.util.SparseArray;

public class PreferenceManager {

    /** The current screen. */
    public PreferenceScreen preferenceScreen;

    private final SparseArray<PreferenceScreen> screens = new SparseArray<>();

    /** The screen for that XML resource: made on the first call, the same one after. */
    public PreferenceScreen inflateFromResource(Context context, int xmlResId) {
        PreferenceScreen screen = screens.get(xmlResId);
        if (screen == null) {
            screen = new PreferenceScreen();
            screens.put(xmlResId, screen);
        }
        return screen;
    }
}
