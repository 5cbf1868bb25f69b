/*
 * Stand-in for the support library's PreferenceManager, under the short member names that the app
 * calls. No registry serves that build of the library; it parses no XML.
 */
package android.support.v7.preference;

import android.content.Context;
import android.util.SparseArray;

public class PreferenceManager {

    /** The current screen. */
    public PreferenceScreen c;

    private final SparseArray<PreferenceScreen> screens = new SparseArray<>();

    /** The screen for that XML resource: made on the first call, the same one after. */
    public PreferenceScreen a(Context context, int xmlResId) {
        PreferenceScreen screen = screens.get(xmlResId);
        if (screen == null) {
            screen = new PreferenceScreen();
            screens.put(xmlResId, screen);
        }
        return screen;
    }
}
