// Stand-in for the AndroidX DrawerLayout: a FrameLayout whose drawer child (the child with a
// horizontal android:layout_gravity, such as "start") is hidden while closed and shown over the
// content while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.Openable;

public class DrawerLayout extends FrameLayout implements Openable {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            // Hides the drawer with GONE; AndroidX keeps it laid out and slides it off screen.
            child.setVisibility(GONE);
        }
    }

    /** Opens the drawer. */
    @Override
    public void open() {
        // Shown at once, without the animation or scrim of AndroidX.
        setDrawerVisibility(VISIBLE);
    }

    public void close() {
        setDrawerVisibility(GONE);
    }

    private void setDrawerVisibility(int visibility) {
        View drawer = findDrawer();
        if (drawer != null) {
            drawer.setVisibility(visibility);
        }
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static boolean isDrawer(View child) {
        if (!(child.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return false;
        }
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY
                && (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != 0;
    }
}
