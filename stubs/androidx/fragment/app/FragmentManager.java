// Stand-in for the AndroidX FragmentManager: wraps the framework's fragment manager.
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager frameworkManager;

    public FragmentManager(android.app.FragmentManager manager) {
        frameworkManager = manager;
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) frameworkManager.findFragmentByTag(tag);
    }
}
