/*
 * Tests the image grids: the cell adapter, clicks that open the pager, the banner and the
 * interstitial on every fifth or sixth click, the cache-clearing menu, load failure, and
 * MainActivity's drawer screens. Every screen is built after ac_preHome, which sets up the image
 * loader singleton the grids load through. tearDown destroys that loader and restores the one URL
 * a test may overwrite. The public static helpers are also used by ImagePagerTest, and await polls
 * the main looper because images load off it and post back.
 */
package com.pribenix.easy_art_drawing_ideas.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pribenix.easy_art_drawing_ideas.R;
import com.pribenix.easy_art_drawing_ideas.activity.ImageActivityPRIBENIX;
import com.pribenix.easy_art_drawing_ideas.activity.MainActivity;
import com.pribenix.easy_art_drawing_ideas.activity.ac_preHome;

import data.ImageUrls;
import gallery.BaseGridFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Issue 5: the image grids, from the start screen (which initialises the image loader). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageGridTest {
    /**
     * Read when JUnit creates the instance for each test, before any test can overwrite urls[0].
     */
    private final String firstUrl = ImageUrls.urls[0];

    @After
    public void tearDown() {
        ImageUrls.urls[0] = firstUrl;
        ImageLoader.getInstance().destroy();
    }

    /**
     * Polls up to 250 times, sleeping 20 ms and draining the main looper each time, so a condition
     * has about 5 seconds to hold before the final assertion fails.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The image screen without an index, as the start screen leaves the loader. */
    public static ImageGridFrPRIBENIX openGrid() {
        // Started only for its side effect of configuring the image loader the grid loads through.
        Robolectric.buildActivity(ac_preHome.class).setup();
        Activity activity = Robolectric.buildActivity(ImageActivityPRIBENIX.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Forgets intents recorded during setup, so a later getNextStartedActivity returns the one
        // a test's click started.
        shadowOf(activity).clearNextStartedActivities();
        return (ImageGridFrPRIBENIX) activity.getFragmentManager().findFragmentByTag("ImageGridFrPRIBENIX");
    }

    /** Shipped image n (1-based), decoded as the grids and the pager decode it. */
    public static Bitmap asset(Context context, int n) throws Exception {
        BitmapFactory.Options rgb565 = new BitmapFactory.Options();
        rgb565.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeStream(context.getAssets()
                .open(String.format("images/image_%03d.png", n)), null, rgb565);
    }

    /**
     * A cell counts as loaded once its spinner is gone and its image view holds a bitmap, not the
     * empty or failure drawable.
     */
    static boolean loaded(View cell) {
        return cell.findViewById(R.id.progress).getVisibility() == View.GONE
                && ((ImageView) cell.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable;
    }

    /** Clicks cells until the loaded interstitial is shown (and so dismissed and dropped). */
    static int clicksUntilAdShown(Fragment fragment) throws Exception {
        AbsListView grid = ((BaseGridFragment) fragment).gridView;
        for (int click = 1; click <= 7; click++) {
            // interstitialAd is read by reflection because the fragment types differ and declare
            // the field separately; getField finds it only if it is public.
            Object ad = fragment.getClass().getField("interstitialAd").get(fragment);
            grid.performItemClick(null, 0, 0);
            // A shown interstitial is dismissed at once and the field cleared, so a non-null field
            // turning null across one click marks the click that showed it; for example 5 for a
            // grid that shows it on every fifth click.
            if (ad != null && fragment.getClass().getField("interstitialAd").get(fragment) == null) {
                return click;
            }
            // Lets the reload and other posted work finish before the next click.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Seven clicks cover the five- and six-click intervals the tests expect; -1 makes those
        // assertions fail.
        return -1;
    }

    @Test
    public void cellsShowTheirNumberAndTheirImage() throws Exception {
        ImageGridFrPRIBENIX grid = openGrid();
        // There are 120 cells; position 119, the last, is labelled 120, so labels are 1-based and
        // match the 1-based asset names.
        assertEquals(120, grid.gridView.getAdapter().getCount());
        View last = grid.gridView.getAdapter().getView(119, null, grid.gridView);
        assertEquals("120", ((TextView) last.findViewById(R.id.txt_grid_number)).getText().toString());
        assertEquals(View.VISIBLE, last.findViewById(R.id.progress).getVisibility());
        await(() -> loaded(last));
        ImageView image = last.findViewById(R.id.image);
        assertTrue(asset(grid.getActivity(), 120).sameAs(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void clickOpensThePagerAtTheCell() {
        ImageGridFrPRIBENIX grid = openGrid();
        grid.gridView.performItemClick(grid.gridView.getChildAt(7), 7, 7);
        Intent intent = shadowOf(grid.getActivity()).getNextStartedActivity();
        assertEquals(ImageActivityPRIBENIX.class.getName(), intent.getComponent().getClassName());
        // The defaults 0 and -1 differ from the expected values, so a missing extra fails the
        // check.
        assertEquals(2, intent.getIntExtra("FRAGMENT_INDEX", 0));
        assertEquals(7, intent.getIntExtra("IMAGE_POSITION", -1));
    }

    @Test
    public void bannerIsPlacedAndEveryFifthClickShowsTheInterstitial() throws Exception {
        ImageGridFrPRIBENIX grid = openGrid();
        assertTrue(grid.adContainer.getChildAt(0) instanceof AdView);
        // Called twice: the count restarts after the ad, so the next one again comes on the fifth
        // click.
        assertEquals(5, clicksUntilAdShown(grid));
        assertEquals(5, clicksUntilAdShown(grid));
    }

    @Test
    public void menuClearsMemoryAndDiscCaches() throws Exception {
        ImageGridFrPRIBENIX grid = openGrid();
        await(() -> loaded(grid.gridView.getChildAt(0)));
        File disc = ImageLoader.getInstance().getDiskCache().getDirectory();
        assertTrue(disc.list().length > 0);
        assertTrue(ImageLoader.getInstance().getMemoryCache().keys().size() > 0);

        Activity activity = grid.getActivity();
        // The PopupMenu only supplies an empty Menu for the activity to fill, since the test calls
        // the panel callbacks by hand.
        Menu menu = new PopupMenu(activity, grid.gridView).getMenu();
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.item_clear_memory_cache));
        assertEquals("Memory cache cleared", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ImageLoader.getInstance().getMemoryCache().keys().size());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.item_clear_disc_cache));
        assertEquals("Disc cache cleared", ShadowToast.getTextOfLatestToast());
        assertEquals(0, disc.list().length);
    }

    @Test
    public void imageThatCannotBeLoadedTakesTheFailurePath() throws Exception {
        // Points the first cell at an asset that does not exist; tearDown restores it.
        ImageUrls.urls[0] = "assets://images/missing.png";
        ImageGridFrPRIBENIX grid = openGrid();
        View cell = grid.gridView.getChildAt(0);
        ImageView image = cell.findViewById(R.id.image);
        await(() -> cell.findViewById(R.id.progress).getVisibility() == View.GONE
                && image.getDrawable() instanceof GradientDrawable);
        assertEquals(0xFFEF9A9A, ((GradientDrawable) image.getDrawable()).getColor().getDefaultColor());
    }

    /** Rate us, more apps, contact us and privacy policy, chosen in the drawer. */
    @Test
    public void otherGridScreensLoadTheirImagesAndShowTheirInterstitials() throws Exception {
        Robolectric.buildActivity(ac_preHome.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] labels = {"Rate Us", "More Apps", "Contact Us", "Privacy Policy"};
        for (String label : labels) {
            ArrayList<View> found = new ArrayList<>();
            main.findViewById(R.id.nav_view).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
            await(() -> loaded(((BaseGridFragment) shown).gridView.getChildAt(0)));
            // The label is the assertion message; MoreAppsFragment shows the interstitial on its
            // sixth click, the other screens on their fifth.
            assertEquals(label, shown instanceof MoreAppsFragment ? 6 : 5, clicksUntilAdShown(shown));
        }
    }

    @Test
    public void moreAppsWithoutStoreStillShowsTheGrid() {
        Robolectric.buildActivity(ac_preHome.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With activity checking on, a store intent cannot resolve, and the grid must still fill
        // with 120 cells.
        shadowOf(main.getApplication()).checkActivities(true);
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.nav_view).findViewsWithText(found, "More Apps", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MoreAppsFragment shown = (MoreAppsFragment) main.getFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        assertEquals(120, shown.gridView.getAdapter().getCount());
    }
}
