/*
 * Stand-in for the support library's PreferenceScreen, under the short member names that the app
 * calls. No registry serves that build of the library.
 */
package android.support.v7.preference;

public class PreferenceScreen {

    /** False once the screen is detached. */
    public boolean attached = true;

    /** Detaches the screen. */
    public void k() {
        attached = false;
    }
}
