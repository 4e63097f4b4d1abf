// Stand-in for two AndroidX classes merged under this one name: the app-bar view binding
// (root CoordinatorLayout, toolbar) and the Navigation deep-link request (an Intent).
package d1;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class p_2 {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final Intent intent;

    /** The app-bar binding; the int says which of the merged classes this is. */
    public p_2(CoordinatorLayout root, CoordinatorLayout appBarMain, Toolbar toolbar, int kind) {
        this.root = root;
        this.toolbar = toolbar;
        this.intent = null;
    }

    /** The deep-link request for this intent. */
    public p_2(Intent intent) {
        this.root = null;
        this.toolbar = null;
        this.intent = intent;
    }
}
