// Stand-in for the AndroidX Navigation NavGraph: a destination that holds other destinations and
// names its start destination.
package androidx.navigation;

import java.util.ArrayList;
import java.util.List;

public class NavGraph extends NavDestination {
    /** The start destination id (app:startDestination). */
    public int o_3;
    public final List<NavDestination> nodes = new ArrayList<>();

    /** The destination with this id in this graph or its nested graphs, or null. */
    public NavDestination find(int id) {
        for (NavDestination node : nodes) {
            if (node.k == id) {
                return node;
            }
            if (node instanceof NavGraph) {
                NavDestination found = ((NavGraph) node).find(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Matches a deep-link request against the deep links the graph declares. The graphs read from
     * res/xml here declare none, so no request matches. */
    public NavDestination.DeepLinkMatch n(NavDeepLinkRequest request) {
        return null;
    }

    public static class Companion {
        /** The leaf start destination: the start destination, followed into nested graphs. */
        public static NavDestination a(NavGraph graph) {
            NavDestination node = graph;
            while (node instanceof NavGraph) {
                node = ((NavGraph) node).find(((NavGraph) node).o_3);
            }
            return node;
        }
    }
}
