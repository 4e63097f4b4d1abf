/*
 * Holds the drawer screen's views in final fields that the constructor sets once, with no checks;
 * rootView and drawerLayout are separate parameters of the same type, so a caller may pass one
 * DrawerLayout for both.
 */
package databinding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/** The views of activity_main: the drawer root, the app bar and the navigation view. */
public class ActivityMainBinding {
    public final DrawerLayout rootView;
    public final AppBarMainBinding appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    public ActivityMainBinding(DrawerLayout rootView, AppBarMainBinding appBarMain,
                               DrawerLayout drawerLayout, NavigationView navView) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
