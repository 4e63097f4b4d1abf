package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The views of the app bar: its CoordinatorLayout and the toolbar. */
public class AppBarMainBinding {
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout appBarMain;
    public final Toolbar toolbar;

    public AppBarMainBinding(CoordinatorLayout rootView, CoordinatorLayout appBarMain,
                             Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.toolbar = toolbar;
    }
}
