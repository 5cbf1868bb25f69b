/*
 * Stand-in for the support library's PreferenceFragmentCompat, with the members that the app
 * reads and overrides, which that library keeps private. A plain stand-in: it parses no XML and
 * shows no preference views.
 */
package android.support.v7.preference;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class PreferenceFragmentCompat extends Fragment {

    /** The argument that names the preferences XML resource. */
    public static final String ARG_PREFERENCES = "preferences";

    public PreferenceManager preferenceManager;
    public Context styledContext;
    /** Set once the fragment has a screen. */
    public boolean havePrefs;
    /** Set once the fragment's view exists. */
    public boolean initDone;
    /** Message 1 binds the screen; with no preference views there is nothing more to draw. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        styledContext = getActivity();
        preferenceManager = new PreferenceManager();
        onCreatePreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDone = true;
        return new FrameLayout(inflater.getContext());
    }

    /** Called from onCreate to set up the screen. */
    public abstract void onCreatePreferences();

    /** The preferences XML resource given in the arguments. */
    public int getPreferencesResId() {
        return getArguments().getInt(ARG_PREFERENCES);
    }
}
