// Stand-in for the AndroidX Navigation NavDeepLinkBuilder: builds the intent that relaunches the
// controller's activity, as a new task, on a list of destinations of its graph.
package androidx.navigation;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class NavDeepLinkBuilder {
    private final Activity activity;
    /** The intent being built. */
    public final Intent b;
    /** The graph the destinations must belong to. */
    public NavGraph c;
    /** The destinations, outermost first. */
    public final List<DeepLinkDestination> d = new ArrayList<>();

    public NavDeepLinkBuilder(NavController navController) {
        activity = navController.b;
        c = navController.c_4;
        b = new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** Checks that every destination is in the graph. */
    public void c() {
        for (DeepLinkDestination destination : d) {
            if (NavController.e(c, destination.a) == null) {
                throw new IllegalArgumentException("Navigation destination "
                        + activity.getResources().getResourceName(destination.a)
                        + " cannot be found in the navigation graph");
            }
        }
    }

    /** Puts the destination ids and arguments into the intent; the result starts it. */
    public TaskStack a() {
        if (d.isEmpty()) {
            throw new IllegalStateException("No destination to deep link to");
        }
        int[] ids = new int[d.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = d.get(i).a;
            args.add(d.get(i).b);
        }
        b.putExtra(NavController.KEY_DEEP_LINK_IDS, ids);
        b.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", args);
        // Only this one intent is added; AndroidX uses addNextIntentWithParentStack, which also
        // adds the parent activities declared in the manifest.
        return new TaskStack(TaskStackBuilder.create(activity).addNextIntent(new Intent(b)));
    }

    /** One destination of the deep link and its arguments. */
    public static class DeepLinkDestination {
        public final int a;
        public final Bundle b;

        public DeepLinkDestination(int destinationId, Bundle arguments) {
            a = destinationId;
            b = arguments;
        }
    }

    /** The task stack built by a(). */
    public static class TaskStack {
        private final TaskStackBuilder builder;

        TaskStack(TaskStackBuilder builder) {
            this.builder = builder;
        }

        /** Starts the task's activities. */
        public void i() {
            builder.startActivities();
        }
    }
}
