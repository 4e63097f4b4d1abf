// Stand-in for the AndroidX PagerAdapter: supplies the pages of a ViewPager.
package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * AndroidX also requires isViewFromObject, which this stub lacks.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    /** Creates the page for the position, adds it to the container and returns its key. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page with the key from the container. */
    public abstract void destroyItem(ViewGroup container, int position, Object page);
}
