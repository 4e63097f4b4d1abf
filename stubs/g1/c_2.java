// Stand-in for the AndroidX Navigation listener that navigates on a NavigationView choice: back to
// the graph's start destination first (so the back stack does not grow), then to the chosen
// destination; then it closes the drawer that holds the NavigationView.
package g1;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import d1.i_2;
import d1.s_2;

public class c_2 implements NavigationView.OnNavigationItemSelectedListener {
    private final i_2 navController;
    private final NavigationView navigationView;

    public c_2(i_2 navController, NavigationView navigationView) {
        this.navController = navController;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (i_2.e(navController.i(), id) == null) {
            return false;
        }
        navController.n(s_2.a_2.a(navController.i()).k, false, true);
        if (navController.g() != null && navController.g().k == id) {
            navController.c();
        } else {
            navController.navigate(id);
        }
        ViewParent parent = navigationView.getParent();
        if (parent instanceof DrawerLayout) {
            ((DrawerLayout) parent).close();
        }
        return true;
    }
}
