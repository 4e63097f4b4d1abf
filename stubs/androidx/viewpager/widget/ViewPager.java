// Stand-in for the AndroidX ViewPager: shows the adapter's page for the current item, full size,
// and a horizontal drag or fling moves to the next (leftwards) or previous (rightwards) page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;



public class ViewPager extends ViewGroup {
    private final int touchSlop;
    private PagerAdapter adapter;
    private int currentItem;
    private Object currentPage;
    private float downX;
    private float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Takes the adapter; its page is built at the next layout, as the real ViewPager does. */
    public void setAdapter(PagerAdapter adapter) {
        removePage();
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
    }

    /** Moves to the position, clamped to the adapter's range. */
    public void setCurrentItem(int item) {
        int target = adapter == null ? item : Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (target != currentItem && currentPage != null) {
            removePage();
            currentItem = target;
            showPage();
        } else {
            currentItem = target;
        }
    }

    private void removePage() {
        if (adapter != null && currentPage != null) {
            // No startUpdate or finishUpdate call brackets the adapter calls here, unlike
            // AndroidX.
            adapter.destroyItem(this, currentItem, currentPage);
        }
        currentPage = null;
    }

    private void showPage() {
        if (adapter != null && adapter.getCount() > 0) {
            // Only the current page is instantiated; AndroidX also keeps the pages within the
            // offscreen limit, one on each side by default.
            currentPage = adapter.instantiateItem(this, currentItem);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (isHorizontalDrag(event)) {
                    // Any horizontal drag past the touch slop turns one page on release. AndroidX
                    // drags the page with the finger and settles it by distance and fling
                    // velocity.
                    setCurrentItem(currentItem + (event.getX() < downX ? 1 : -1));
                }
                return true;
            default:
                return true;
        }
    }

    private boolean isHorizontalDrag(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentPage == null) {
            showPage();
        }
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, right - left, bottom - top);
        }
    }
}
