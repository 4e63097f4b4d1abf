// Stand-in for the Material NavigationView: shows the items of its menu resource (custom
// attribute "menu") as a list of clickable rows, reports the chosen item to its listener and marks
// the checked item.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final LinearLayout rows;
    private OnNavigationItemSelectedListener listener;
    private ColorStateList itemTextColor;
    private ColorStateList itemIconTint;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A PopupMenu is the framework's public way to get an inflatable Menu.
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        // Reads any attribute named menu in whatever namespace; the library reads its own
        // styleable menu attribute and also inflates headerLayout, which is ignored here.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                popup.inflate(attrs.getAttributeResourceValue(i, 0));
            }
        }
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        addView(scroll);
        // Rows are built once, for top-level items only; the library rebuilds its list when the
        // menu changes and shows submenus under subheaders.
        for (int i = 0; i < menu.size(); i++) {
            rows.addView(createRow(menu.getItem(i)));
        }
    }

    private TextView createRow(MenuItem item) {
        TextView row = new TextView(getContext());
        row.setText(item.getTitle());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablePadding(padding);
        row.setOnClickListener(v -> {
            boolean handled = listener != null && listener.onNavigationItemSelected(item);
            if (handled && item.isCheckable()) {
                setCheckedItem(item.getItemId());
            }
        });
        return row;
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Checks the item with this id (in a single-choice group this unchecks the others) and marks
     * the rows. */
    public void setCheckedItem(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setChecked(true);
        }
        refreshRows();
    }

    public void setItemTextColor(ColorStateList textColor) {
        itemTextColor = textColor;
        refreshRows();
    }

    public void setItemIconTintList(ColorStateList tint) {
        itemIconTint = tint;
        refreshRows();
    }

    private void refreshRows() {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            MenuItem item = menu.getItem(i);
            row.setActivated(item.isChecked());
            // A fixed translucent black marks the checked row, not the library's themed item
            // background.
            row.setBackgroundColor(item.isChecked() ? 0x1F000000 : 0);
            if (itemTextColor != null) {
                row.setTextColor(itemTextColor);
            }
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                icon.setTintList(itemIconTint);
            }
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        }
    }
}
