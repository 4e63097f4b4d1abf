// Stand-in for the AndroidX Navigation listener that keeps an activity's action bar in step with
// the current destination: the title is the destination's label, and the home button is shown when
// a drawer is configured or the destination is not top-level.
package androidx.navigation.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public class ActionBarOnDestinationChangedListener
        implements NavController.OnDestinationChangedListener {
    private final Activity activity;
    private final AppBarConfiguration configuration;

    public ActionBarOnDestinationChangedListener(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination,
                                     Bundle arguments) {
        ActionBar actionBar = activity.getActionBar();
        if (destination.label != null) {
            activity.setTitle(destination.label);
            if (actionBar != null) {
                actionBar.setTitle(destination.label);
            }
        }
        boolean topLevel = false;
        for (int id : configuration.a) {
            topLevel |= destination.hasInHierarchy(id);
        }
        if (actionBar != null) {
            // This only turns the home button on. AndroidX also sets its icon: a drawer toggle on
            // top-level destinations when there is a drawer, and an up arrow otherwise.
            actionBar.setDisplayHomeAsUpEnabled(configuration.b != null || !topLevel);
        }
    }
}
