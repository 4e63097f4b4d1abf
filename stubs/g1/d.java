// Stand-in for the AndroidX Navigation listener that checks, in a NavigationView, the menu item of
// the current destination; it removes itself once the view is gone.
package g1;

import android.os.Bundle;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import d1.i_2;
import d1.r_2;

import java.lang.ref.WeakReference;

public class d implements i_2.OnDestinationChangedListener {
    private final WeakReference<NavigationView> viewReference;
    private final i_2 navController;

    public d(WeakReference<NavigationView> viewReference, i_2 navController) {
        this.viewReference = viewReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(i_2 controller, r_2 destination, Bundle arguments) {
        NavigationView view = viewReference.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (destination.hasInHierarchy(menu.getItem(i).getItemId())) {
                view.setCheckedItem(menu.getItem(i).getItemId());
            }
        }
    }
}
