// Stand-in for the AndroidX Navigation AppBarConfiguration: the top-level destination ids and the
// drawer that the app bar's home button opens on them.
package androidx.navigation.ui;

import androidx.customview.widget.Openable;

import java.util.Set;

public class AppBarConfiguration {
    /** The top-level destination ids. */
    public final Set<Integer> a;
    /** The drawer, or null. */
    public final Openable b;

    /**
     * AndroidX builds this through a Builder; here the constructor is public.
     */
    public AppBarConfiguration(Set<Integer> topLevelDestinationIds, Openable openableLayout) {
        a = topLevelDestinationIds;
        b = openableLayout;
    }
}
