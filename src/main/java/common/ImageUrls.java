/*
 * Static helpers for the drawer screen, plus a failure callback that only logs. None of them keeps
 * state of its own; the one shared piece is the navigation controller cached as a tag on the nav
 * host container, which every later call on that view reuses.
 */
package common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.play.core.tasks.OnFailureListener;
import com.pribenix.easy_art_drawing_ideas.R;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * Helpers for the drawer screen (view lookup, the navigation controller, destination matching and
 * bundles), and the failure listener of the review request.
 */
public class ImageUrls implements OnFailureListener {

    /** The view with this id among the root's children and their descendants, or null. */
    public static View findChildViewById(View rootView, int id) {
        // A plain View has no children, so a leaf root gives null even if its own id matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById on a child also checks the child itself; the first child in index order
            // with a match wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * The navigation controller of the activity's nav host container, made with the graph in
     * res/xml/mobile_navigation.xml on the first call and kept on the container.
     */
    public static NavController findNavController(Activity activity) {
        View host = activity.findViewById(R.id.nav_host_fragment_content_main);
        if (host == null) {
            throw new IllegalStateException("Activity " + activity + " has no nav host container");
        }
        // The first call creates the controller and stores it on the view, using the container's
        // id as the tag key; later calls return that same instance.
        NavController navController = (NavController) host.getTag(R.id.nav_host_fragment_content_main);
        if (navController == null) {
            navController = new NavController(activity, host.getId(), R.xml.mobile_navigation);
            host.setTag(R.id.nav_host_fragment_content_main, navController);
        }
        return navController;
    }

    /** Whether the destination or one of its enclosing graphs is among the ids. */
    public static boolean matchDestinations(NavDestination destination, Set<Integer> destinationIds) {
        // Stops at the first id that the destination or one of its parent graphs carries; an empty
        // set gives false.
        for (int id : destinationIds) {
            if (destination.hasInHierarchy(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty list gives -1.
     */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /** A bundle of the key-value pairs. */
    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair<String, ?> pair : pairs) {
            // A null value is not Parcelable, so it is stored as a null Serializable; a value that
            // is neither kind fails with ClassCastException at the cast.
            if (pair.second instanceof Parcelable) {
                bundle.putParcelable(pair.first, (Parcelable) pair.second);
            } else {
                bundle.putSerializable(pair.first, (Serializable) pair.second);
            }
        }
        return bundle;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("ImageUrls", "Review request failed", e);
    }
}
