// Stand-in for the AndroidX Navigation NavGraph: a destination that holds other destinations and
// names its start destination.
package d1;

import java.util.ArrayList;
import java.util.List;

public class s_2 extends r_2 {
    /** The start destination id (app:startDestination). */
    public int o_3;
    public final List<r_2> nodes = new ArrayList<>();

    /** The destination with this id in this graph or its nested graphs, or null. */
    public r_2 find(int id) {
        for (r_2 node : nodes) {
            if (node.k == id) {
                return node;
            }
            if (node instanceof s_2) {
                r_2 found = ((s_2) node).find(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Matches a deep-link request against the deep links the graph declares. The graphs read from
     * res/xml here declare none, so no request matches. */
    public r_2.b_2 n(p_2 request) {
        return null;
    }

    public static class a_2 {
        /** The leaf start destination: the start destination, followed into nested graphs. */
        public static r_2 a(s_2 graph) {
            r_2 node = graph;
            while (node instanceof s_2) {
                node = ((s_2) node).find(((s_2) node).o_3);
            }
            return node;
        }
    }
}
