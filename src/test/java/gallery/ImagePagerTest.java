/*
 * Tests the image pager screen: opening on the clicked cell, swiping, progress and failure toasts,
 * saving to Downloads, setting the wallpaper, the interstitial after every fifth action, and
 * recreation. open() builds the grid through ImageGridTest.openGrid and clicks a cell. It then
 * builds ImageActivityPRIBENIX from the intent the click started, since Robolectric records that
 * intent without launching it. The other helpers read the pager's first child page and wait
 * through ImageGridTest.await for its image to load. URLS snapshots the whole URL table once, so
 * tearDown can undo any entries a test rewrites.
 */
package gallery;

import static com.pribenix.easy_art_drawing_ideas.fragment.ImageGridTest.asset;
import static com.pribenix.easy_art_drawing_ideas.fragment.ImageGridTest.await;
import static com.pribenix.easy_art_drawing_ideas.fragment.ImageGridTest.openGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pribenix.easy_art_drawing_ideas.R;
import com.pribenix.easy_art_drawing_ideas.activity.ImageActivityPRIBENIX;
import com.pribenix.easy_art_drawing_ideas.fragment.ImageGridFrPRIBENIX;

import data.ImageUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Issue 6: the pager, reached by a click on a grid cell after the start screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePagerTest {
    private static final String[] URLS = ImageUrls.urls.clone();
    private ActivityController<ImageActivityPRIBENIX> controller;

    @After
    public void tearDown() {
        System.arraycopy(URLS, 0, ImageUrls.urls, 0, URLS.length);
        ImageLoader.getInstance().destroy();
    }

    /** Clicks the grid cell and opens the screen that the click starts. */
    private void open(int cell) {
        ImageGridFrPRIBENIX grid = openGrid();
        grid.gridView.performItemClick(null, cell, cell);
        controller = Robolectric.buildActivity(ImageActivityPRIBENIX.class,
                shadowOf(grid.getActivity()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View pager() {
        return controller.get().findViewById(R.id.pager);
    }

    private ImagePagerFragment fragment() {
        return (ImagePagerFragment) controller.get().getFragmentManager().findFragmentByTag("ImagePagerFragment");
    }

    private View page() {
        // The tests treat the pager's first child as the page on screen.
        return ((ViewGroup) pager()).getChildAt(0);
    }

    private Bitmap shown() throws Exception {
        View page = page();
        // The spinner goes once loading ends; on success the image view then holds a
        // BitmapDrawable, which the cast needs.
        await(() -> page.findViewById(R.id.progress).getVisibility() == View.GONE);
        return ((BitmapDrawable) ((ImageView) page.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    /**
     * Sums the per-channel differences and accepts below 24, tolerating JPEG's lossy compression;
     * for example differences of 10, 8 and 5 give 23 and pass.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected)
                - Color.green(actual)) + Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
    }

    private void assertShows(int n) throws Exception {
        // n is the 1-based asset number, one more than the cell position.
        assertTrue(asset(controller.get(), n).sameAs(shown()));
    }

    private void swipe(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Drags from fromX to toX at y 100 over 100 ms through a middle move; moving from 250 to
        // 50 drags left and advances a page.
        pager().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        pager().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        pager().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private void click(int id) {
        page().findViewById(id).performClick();
    }

    @Test
    public void opensOnTheClickedCellAndSwipesBothWays() throws Exception {
        // Cell 118 holds the 119th image.
        open(118);
        assertShows(119);
        swipe(250, 50);
        assertShows(120);
        swipe(250, 50); // there is no page after the last URL
        assertShows(120);
        swipe(50, 250);
        assertShows(119);
    }

    @Test
    public void pageShowsProgressWhileLoading() throws Exception {
        open(20); // past the grid's first cells, which the memory cache already holds
        swipe(250, 50);
        assertEquals(View.VISIBLE, page().findViewById(R.id.progress).getVisibility());
        assertShows(22);
    }

    @Test
    public void failureToastNamesItsType() throws Exception {
        File junk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "junk.png");
        junk.getParentFile().mkdirs();
        Files.write(junk.toPath(), "not an image".getBytes());
        ImageUrls.urls[0] = "assets://images/missing.png";
        // Cell 0 fails to open its source and cell 1 opens a text file that is no image, so each
        // toast names a different failure type.
        ImageUrls.urls[1] = "file://" + junk.getAbsolutePath();
        open(0);
        await(() -> "Input/Output error".equals(ShadowToast.getTextOfLatestToast()));
        swipe(250, 50);
        await(() -> "Image can't be decoded".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void saveWritesTheImageAsJpegAndOverwrites() throws Exception {
        open(4);
        Bitmap image = shown();
        String name = controller.get().getString(R.string.app_name);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // Named after the cell position, here 4, not the 1-based image number.
        File file = new File(dir, name + "_4.jpg");
        for (int i = 0; i < 2; i++) {
            click(R.id.btnSave);
            assertEquals("Download success, check download folder", ShadowToast.getTextOfLatestToast());
            byte[] jpeg = Files.readAllBytes(file.toPath());
            // FF D8 opens every JPEG file, so the save compresses as JPEG although the source is a
            // PNG asset.
            assertEquals((byte) 0xFF, jpeg[0]);
            assertEquals((byte) 0xD8, jpeg[1]);
            assertTrue(near(image.getPixel(0, 0), BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0)));
            // Spoils the file between saves, so the second round passes only if saving rewrites
            // the same name.
            Files.write(file.toPath(), new byte[]{1});
        }
        // One file after two saves: a repeat save reuses its name instead of adding a new file.
        assertEquals(1, dir.list().length);
    }

    @Test
    public void wallpaperSetsHomeAndLockScreens() throws Exception {
        open(9);
        Bitmap image = shown();
        click(R.id.wallpaper);
        assertEquals("Set wallpaper success", ShadowToast.getTextOfLatestToast());
        WallpaperManager manager = WallpaperManager.getInstance(controller.get());
        assertTrue(image.sameAs(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertTrue(image.sameAs(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)));
    }

    @Test
    public void fifthSaveOrWallpaperActionShowsTheInterstitial() throws Exception {
        open(3);
        shown();
        // Save and wallpaper alternate, so both actions count toward the same fifth action.
        int[] actions = {R.id.btnSave, R.id.wallpaper, R.id.btnSave, R.id.wallpaper, R.id.btnSave};
        for (int i = 0; i < actions.length; i++) {
            assertNotNull(fragment().interstitialAd);
            click(actions[i]);
            assertEquals(i == 4, fragment().interstitialAd == null);
        }
    }

    @Test
    public void recreatedScreenKeepsItsOnePagerFragment() throws Exception {
        open(6);
        // The flag goes into the arguments Bundle, which the fragment manager keeps across
        // recreation.
        fragment().getArguments().putBoolean("registered", true); // kept in the fragment's own state
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // One fragment after recreate means the activity reuses the restored fragment instead of
        // adding a second.
        assertEquals(1, controller.get().getFragmentManager().getFragments().size());
        assertTrue(fragment().getArguments().getBoolean("registered"));
        assertShows(7);
    }
}
