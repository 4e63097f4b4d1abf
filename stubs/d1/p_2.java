// Stand-in for two AndroidX classes merged under this one name: the app-bar view binding
// (root CoordinatorLayout, toolbar) and the Navigation deep-link request (an Intent). Nothing reads
// either back, so neither keeps its views or intent.
package d1;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class p_2 {

    /** The app-bar binding; the int says which of the merged classes this is. */
    public p_2(CoordinatorLayout root, CoordinatorLayout appBarMain, Toolbar toolbar, int kind) {
    }

    /** The deep-link request for this intent. */
    public p_2(Intent intent) {
    }
}
