// Stand-in for the AndroidX Navigation NavDestination: one destination of a navigation graph (its
// id, enclosing graph, fragment class name and label).
package androidx.navigation;

import android.os.Bundle;

public class NavDestination {
    /** The destination id (android:id). */
    public int k;
    /** The enclosing graph, null for the root graph. */
    public NavGraph e;
    /** The fragment class name (android:name). */
    public String name;
    /** The label (android:label). */
    public CharSequence label;

    /** Whether this destination or one of its enclosing graphs has this id. */
    public boolean hasInHierarchy(int id) {
        for (NavDestination node = this; node != null; node = node.e) {
            if (node.k == id) {
                return true;
            }
        }
        return false;
    }

    /** Returns the arguments with this destination's default arguments added; the graphs read from
     * res/xml here declare none, so it is a copy of the arguments. */
    public Bundle i(Bundle args) {
        // Null arguments give an empty bundle here; AndroidX returns null when there are no
        // arguments and no defaults.
        return args == null ? new Bundle() : new Bundle(args);
    }

    /** A deep link that matched: the destination and the arguments taken from the link. */
    public static class DeepLinkMatch {
        public NavDestination d;
        public Bundle e;
    }
}
