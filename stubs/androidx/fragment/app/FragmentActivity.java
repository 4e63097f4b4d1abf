// Stand-in for the AndroidX FragmentActivity: a framework Activity whose
// getSupportFragmentManager() wraps its fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // Each call returns a new wrapper; AndroidX returns the same manager every time.
        return new FragmentManager(getFragmentManager());
    }

    /** Refreshes the options menu of the hosted fragments. */
    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
