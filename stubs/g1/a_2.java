// Stand-in for the AndroidX Navigation listener that keeps an activity's action bar in step with
// the current destination: the title is the destination's label, and the home button is shown when
// a drawer is configured or the destination is not top-level.
package g1;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import d1.i_2;
import d1.r_2;

public class a_2 implements i_2.OnDestinationChangedListener {
    private final Activity activity;
    private final b_2 configuration;

    public a_2(Activity activity, b_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(i_2 controller, r_2 destination, Bundle arguments) {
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
            actionBar.setDisplayHomeAsUpEnabled(configuration.b != null || !topLevel);
        }
    }
}
