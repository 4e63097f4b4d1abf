// Stand-in for the AndroidX FragmentManager: wraps the framework's fragment manager.
package androidx.fragment.app;

import android.app.FragmentManager;

public class a0_2 {
    public final FragmentManager a;

    public a0_2(FragmentManager manager) {
        a = manager;
    }

    public Fragment E(String tag) {
        return (Fragment) a.findFragmentByTag(tag);
    }
}
