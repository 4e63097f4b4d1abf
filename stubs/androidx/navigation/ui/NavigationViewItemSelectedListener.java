// Stand-in for the AndroidX Navigation listener that navigates on a NavigationView choice: back to
// the graph's start destination first (so the back stack does not grow), then to the chosen
// destination; then it closes the drawer that holds the NavigationView.
package androidx.navigation.ui;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import com.google.android.material.navigation.NavigationView;

public class NavigationViewItemSelectedListener
        implements NavigationView.OnNavigationItemSelectedListener {
    private final NavController navController;
    private final NavigationView navigationView;

    public NavigationViewItemSelectedListener(NavController navController, NavigationView navigationView) {
        this.navController = navController;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (NavController.e(navController.i(), id) == null) {
            return false;
        }
        navController.n(NavGraph.Companion.a(navController.i()).k, false, true);
        if (navController.g() != null && navController.g().k == id) {
            navController.c();
        } else {
            navController.navigate(id);
        }
        ViewParent parent = navigationView.getParent();
        // Only a DrawerLayout parent is closed; AndroidX also hides a bottom sheet that holds the
        // view.
        if (parent instanceof DrawerLayout) {
            ((DrawerLayout) parent).close();
        }
        return true;
    }
}
