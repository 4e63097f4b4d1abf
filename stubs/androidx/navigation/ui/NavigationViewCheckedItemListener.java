// Stand-in for the AndroidX Navigation listener that checks, in a NavigationView, the menu item of
// the current destination; it removes itself once the view is gone.
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

public class NavigationViewCheckedItemListener
        implements NavController.OnDestinationChangedListener {
    private final WeakReference<NavigationView> viewReference;
    private final NavController navController;

    public NavigationViewCheckedItemListener(WeakReference<NavigationView> viewReference,
                                             NavController navController) {
        this.viewReference = viewReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination,
                                     Bundle arguments) {
        NavigationView view = viewReference.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Unlike AndroidX NavigationUI, which sets every menu item's checked state and clears
            // non-matching ones, this stub only checks matching items.
            if (destination.hasInHierarchy(menu.getItem(i).getItemId())) {
                view.setCheckedItem(menu.getItem(i).getItemId());
            }
        }
    }
}
