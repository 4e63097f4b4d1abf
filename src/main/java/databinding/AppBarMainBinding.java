/*
 * Keeps nothing: the constructor takes the coordinator layout twice and the toolbar, and stores
 * none of them, so an instance carries no views.
 */
package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The views of the app bar: its CoordinatorLayout and the toolbar. Nothing reads them back. */
public class AppBarMainBinding {

    public AppBarMainBinding(CoordinatorLayout rootView, CoordinatorLayout appBarMain,
                             Toolbar toolbar) {
    }
}
