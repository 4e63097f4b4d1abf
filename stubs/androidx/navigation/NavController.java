// Stand-in for the AndroidX Navigation NavController: reads the navigation graph from an XML
// resource, shows each destination's fragment in the host container through the activity's
// framework FragmentManager, keeps the back stack and tells its listeners of each new destination.
package androidx.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class NavController {
    public static final String KEY_DEEP_LINK_IDS = "android-support-nav:controller:deepLinkIds";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Told of each new current destination. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination,
                                  Bundle arguments);
    }

    /** The hosting activity. */
    public final Activity b;
    /** Whether the deep link in the activity's launch intent was followed. */
    public boolean f;
    /** The graph. */
    public NavGraph c_4;
    /** The back stack of destinations, the current one last. */
    public final ArrayDeque<NavDestination> g_3 = new ArrayDeque<>();
    private final int containerId;
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private NavDestination shown;

    /** Reads the graph and shows the deep link of the launch intent, or else the start destination. */
    public NavController(Activity activity, int containerId, int graphResId) {
        b = activity;
        this.containerId = containerId;
        c_4 = readGraph(activity.getResources(), graphResId);
        Intent intent = activity.getIntent();
        // Only the ids are read. The deep-link arguments that NavDeepLinkBuilder also puts in the
        // intent are dropped, whereas AndroidX passes them to the destinations.
        int[] deepLinkIds = intent == null ? null : intent.getIntArrayExtra(KEY_DEEP_LINK_IDS);
        if (deepLinkIds != null) {
            for (int id : deepLinkIds) {
                NavDestination destination = e(c_4, id);
                if (destination != null) {
                    g_3.add(destination instanceof NavGraph
                            ? NavGraph.Companion.a((NavGraph) destination) : destination);
                }
            }
            f = !g_3.isEmpty();
        }
        if (g_3.isEmpty()) {
            g_3.add(NavGraph.Companion.a(c_4));
        }
        c();
    }

    private static NavGraph readGraph(Resources resources, int graphResId) {
        NavGraph root = null;
        ArrayDeque<NavGraph> open = new ArrayDeque<>();
        try (XmlResourceParser parser = resources.getXml(graphResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                 event = parser.next()) {
                boolean graph = "navigation".equals(parser.getName());
                if (event == XmlPullParser.END_TAG && graph) {
                    open.pop();
                }
                // Only navigation and fragment elements become destinations. AndroidX also reads
                // activity and dialog destinations, and include, action, argument and deepLink
                // elements.
                if (event != XmlPullParser.START_TAG || !(graph || "fragment".equals(parser.getName()))) {
                    continue;
                }
                NavDestination node = graph ? new NavGraph() : new NavDestination();
                node.k = parser.getAttributeResourceValue(ANDROID_NS, "id", 0);
                node.name = parser.getAttributeValue(ANDROID_NS, "name");
                int labelId = parser.getAttributeResourceValue(ANDROID_NS, "label", 0);
                node.label = labelId != 0 ? resources.getText(labelId)
                        : parser.getAttributeValue(ANDROID_NS, "label");
                node.e = open.peek();
                if (node.e != null) {
                    node.e.nodes.add(node);
                }
                if (graph) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if ("startDestination".equals(parser.getAttributeName(i))) {
                            ((NavGraph) node).o_3 = parser.getAttributeResourceValue(i, 0);
                        }
                    }
                    root = root == null ? (NavGraph) node : root;
                    open.push((NavGraph) node);
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            throw new IllegalStateException("Cannot read the navigation graph", ex);
        }
        return root;
    }

    /** Adds a listener and tells it the current destination at once. */
    public void b(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (g() != null) {
            // Listeners get null arguments in this stub; AndroidX passes the arguments of the
            // current back stack entry.
            listener.onDestinationChanged(this, g(), null);
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }

    /** The current destination. */
    public NavDestination g() {
        return g_3.peekLast();
    }

    /** The number of destinations on the back stack. */
    public int h() {
        return g_3.size();
    }

    /** The graph. */
    public NavGraph i() {
        if (c_4 == null) {
            throw new IllegalStateException("No navigation graph");
        }
        return c_4;
    }

    /** The graph itself or the destination with this id inside it, or null. */
    public static NavDestination e(NavGraph graph, int id) {
        return graph.k == id ? graph : graph.find(id);
    }

    /** Puts the destination with this id (a graph's start destination for a graph) on top and
     * shows it. */
    public void navigate(int id) {
        NavDestination destination = e(i(), id);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation destination "
                    + b.getResources().getResourceName(id) + " is unknown to this NavController");
        }
        g_3.add(destination instanceof NavGraph
                ? NavGraph.Companion.a((NavGraph) destination) : destination);
        c();
    }

    /** Pops the back stack down to the topmost destination with this id, that one too when
     * inclusive; false when nothing was popped. Nothing is shown until c(). No state is saved. */
    public boolean n(int id, boolean inclusive, boolean saveState) {
        boolean onStack = false;
        for (NavDestination destination : g_3) {
            onStack |= destination.k == id;
        }
        if (!onStack) {
            return false;
        }
        int before = g_3.size();
        while (g_3.peekLast().k != id) {
            g_3.removeLast();
        }
        if (inclusive) {
            g_3.removeLast();
        }
        return g_3.size() != before;
    }

    /** Shows the current destination's fragment and tells the listeners when it changed; false
     * when the back stack is empty. */
    public boolean c() {
        NavDestination current = g();
        if (current == null) {
            return false;
        }
        // Navigating again to the destination already on top builds no new fragment and notifies
        // no listener. AndroidX adds a new entry with a new fragment and notifies its listeners.
        if (current == shown) {
            return true;
        }
        shown = current;
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(current.name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot create the fragment " + current.name, ex);
        }
        b.getFragmentManager().beginTransaction().replace(containerId, fragment).commit();
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, current, null);
        }
        return true;
    }
}
