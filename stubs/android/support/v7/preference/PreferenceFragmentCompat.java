/*
 * Stand-in for the support library's PreferenceFragmentCompat, under the short member names that
 * the app calls. No registry serves that build of the library. A plain stand-in: it parses no XML
 * and shows no preference views.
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

    public PreferenceManager a_4;
    public Context d_3;
    /** Set once the fragment has a screen. */
    public boolean b;
    /** Set once the fragment's view exists. */
    public boolean c;
    /** Message 1 binds the screen; with no preference views there is nothing more to draw. */
    public final Handler e = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d_3 = getActivity();
        a_4 = new PreferenceManager();
        a();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c = true;
        return new FrameLayout(inflater.getContext());
    }

    /** Called from onCreate to set up the screen. */
    public abstract void a();

    /** The preferences XML resource given in the arguments. */
    public int b() {
        return getArguments().getInt(ARG_PREFERENCES);
    }
}
