/*
 * Stand-in for the support library's PreferenceScreen, beside the PreferenceManager stand-in that
 * makes it.
 */
package android.support.v7.preference;

public class PreferenceScreen {

    /** False once the screen is detached. */
    public boolean attached = true;

    /** Detaches the screen. */
    public void onDetached() {
        attached = false;
    }
}
