// Stand-in for the AndroidX fragment transaction: wraps a framework FragmentTransaction.
package androidx.fragment.app;

public class FragmentTransaction {
    public final android.app.FragmentTransaction frameworkTransaction;

    /**
     * Here it is built from a manager; in AndroidX the class is abstract and comes from
     * beginTransaction().
     */
    public FragmentTransaction(FragmentManager manager) {
        frameworkTransaction = manager.frameworkManager.beginTransaction();
    }

    /** Puts the fragment in the container under the tag; an already added one stays. */
    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        frameworkTransaction.replace(containerId, fragment, tag);
        return this;
    }

    public int commit() {
        return frameworkTransaction.commit();
    }
}
