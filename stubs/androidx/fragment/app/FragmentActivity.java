// Stand-in for the AndroidX FragmentActivity: a framework Activity whose z() wraps its fragment
// manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public a0_2 z() {
        return new a0_2(getFragmentManager());
    }

    /** Refreshes the options menu of the hosted fragments. */
    public void x() {
        invalidateOptionsMenu();
    }
}
