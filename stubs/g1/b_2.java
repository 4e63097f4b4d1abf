// Stand-in for the AndroidX Navigation AppBarConfiguration: the top-level destination ids and the
// drawer that the app bar's home button opens on them.
package g1;

import java.util.Set;

public class b_2 {
    /** The top-level destination ids. */
    public final Set<Integer> a;
    /** The drawer, or null. */
    public final s0.c_2 b;

    public b_2(Set<Integer> topLevelDestinationIds, s0.c_2 openableLayout) {
        a = topLevelDestinationIds;
        b = openableLayout;
    }
}
