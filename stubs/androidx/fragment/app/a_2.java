// Stand-in for the AndroidX fragment transaction: wraps a framework FragmentTransaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class a_2 {
    public final FragmentTransaction a;

    public a_2(a0_2 manager) {
        a = manager.a.beginTransaction();
    }

    /** Puts the fragment in the container under the tag; an already added one stays. */
    public a_2 e(int containerId, Fragment fragment, String tag) {
        a.replace(containerId, fragment, tag);
        return this;
    }

    public int g() {
        return a.commit();
    }
}
