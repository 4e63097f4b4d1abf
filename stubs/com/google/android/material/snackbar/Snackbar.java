// Stand-in for the Material Components Snackbar: a bar that holds the given content layout and is
// shown at the bottom of the given parent.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    /** Theme attributes read for the layout choice: a layout and a maximum width. */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS =
            {android.R.attr.layout, android.R.attr.maxWidth};

    public final ViewGroup parent;
    /** The snackbar's view; its first child is the content layout. */
    public final ViewGroup view;
    /** Duration; -2 keeps it shown until its action dismisses it. */
    public int duration;
    /** Whether the action button is shown. */
    public boolean hasAction;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content,
                    SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
    }

    /** Shows the bar at the bottom of the parent. */
    public void show() {
        // Ignores duration, so the bar stays until its action removes it; the library animates it
        // in and hides it after the duration.
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
