package databinding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import d1.p_2;

/** The views of activity_main: the drawer root, the app bar and the navigation view. */
public class ActivityMainBinding {
    public final DrawerLayout rootView;
    public final p_2 appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    public ActivityMainBinding(DrawerLayout rootView, p_2 appBarMain, DrawerLayout drawerLayout,
                               NavigationView navView) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
