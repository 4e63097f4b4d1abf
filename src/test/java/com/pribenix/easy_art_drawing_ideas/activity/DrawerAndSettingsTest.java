/*
 * Robolectric tests of the drawer screen and the settings screen, each reached the way a user
 * would: press a start-screen button, then build the activity that click requested. The helpers
 * drain the main looper after every action so posted work has run before the assertions. They also
 * clear the recorded started activities, so each getNextStartedActivity sees only the intent of
 * the action under test. A fake resolver for the Gmail package gives the contact actions a target.
 */
package com.pribenix.easy_art_drawing_ideas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;


import com.google.android.material.navigation.NavigationView;
import com.pribenix.easy_art_drawing_ideas.R;
import com.pribenix.easy_art_drawing_ideas.fragment.ContactUsFragment;
import com.pribenix.easy_art_drawing_ideas.fragment.FragmentSettings;
import com.pribenix.easy_art_drawing_ideas.fragment.ImageGridFrPRIBENIX;
import com.pribenix.easy_art_drawing_ideas.fragment.MoreAppsFragment;
import com.pribenix.easy_art_drawing_ideas.fragment.PrivacyPolicyFragment;
import com.pribenix.easy_art_drawing_ideas.fragment.RateUsFragment;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Issue 4: the drawer screen (MainActivity) and the settings screen (FragmentSettings). */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndSettingsTest {
    private static final String PKG = "com.pribenix.easy_art_drawing_ideas";
    /**
     * Index i of LABELS, IDS and FRAGMENTS describes the same drawer item, in menu order;
     * drawerChoicesShowTheirScreens relies on this to choose the expected intent for each index.
     */
    private static final String[] LABELS =
            {"Home", "Rate Us", "More Apps", "Contact Us", "Privacy Policy", "Settings"};
    private static final int[] IDS = {R.id.nav_grid, R.id.nav_rate_us, R.id.nav_more_apps,
            R.id.nav_contact_us, R.id.nav_privacy_policy, R.id.nav_settings};
    private static final Class<?>[] FRAGMENTS = {ImageGridFrPRIBENIX.class, RateUsFragment.class,
            MoreAppsFragment.class, ContactUsFragment.class, PrivacyPolicyFragment.class,
            FragmentSettings.class};
    private static final String GMAIL = "com.google.android.gm";

    @After
    public void destroyImageLoader() {
        // ac_preHome initialises the loader's singleton, which outlives the test.
        ImageLoader.getInstance().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the start screen, presses one of its buttons and builds the activity it starts. */
    private static Activity startFromHome(boolean imageList) throws Exception {
        ac_preHome home = Robolectric.buildActivity(ac_preHome.class).setup().get();
        idle();
        // Drops whatever the start screen launched during setup, so the next recorded intent is
        // the one from the button press.
        shadowOf(home).clearNextStartedActivities();
        if (imageList) {
            home.onImageListClick(new View(home));
        } else {
            home.onImageGalleryClick(new View(home));
        }
        idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The target class is read from the intent, so the test follows whatever activity each
        // button starts.
        Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, started).setup().get();
        idle();
        // Anything the new activity started while setting up is cleared, so a test's first
        // getNextStartedActivity returns what its own action caused.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Clicks the toolbar's home (navigation) button. */
    private static void clickToolbarHome(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Counts the ImageButton children whose performClick called a listener; requiring exactly
        // one fails both when the navigation button is missing and when a second clickable one
        // exists.
        int clicked = 0;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                clicked += toolbar.getChildAt(i).performClick() ? 1 : 0;
            }
        }
        assertEquals(1, clicked);
        // Drains the looper so any work the click posted has run before the caller checks the
        // drawer.
        idle();
    }

    private static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static void click(View root, String text) {
        ArrayList<View> found = find(root, text);
        // The label doubles as the failure message, and requiring a single match keeps a click
        // from landing on the wrong view when two views share the text.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        idle();
    }

    private static Fragment shown(Activity activity, int containerId) {
        // Uses the framework FragmentManager, so a fragment is found by the container id it was
        // added to.
        return activity.getFragmentManager().findFragmentById(containerId);
    }

    private static void installGmail() {
        // Registers a made-up activity in the Gmail package for ACTION_SEND with text/plain, so
        // code that looks for an app to send mail finds that package.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = GMAIL;
        info.activityInfo.name = GMAIL + ".ComposeActivityGmail";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    private static void assertGrid(Fragment fragment) {
        AbsListView grid = fragment.getView().findViewById(R.id.grid);
        // 120 equals the number of entries in data.ImageUrls.urls.
        assertEquals(120, grid.getAdapter().getCount());
    }

    private static void assertView(Intent intent, String uri) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(uri), intent.getData());
    }

    private static void assertGmail(Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // Only the first recipient and the target package are checked; the other extras of the
        // mail intent are not.
        assertEquals("support@apps.example", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(GMAIL, intent.getComponent().getPackageName());
    }

    /** 1. Toolbar as action bar, six drawer destinations, the grid first. */
    @Test
    public void drawerScreenShowsToolbarDrawerAndGrid() throws Exception {
        MainActivity activity = (MainActivity) startFromHome(true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The action bar and the toolbar must show the same title, which holds when the toolbar
        // serves as the action bar.
        assertEquals("Home", activity.getActionBar().getTitle().toString());
        assertEquals("Home", toolbar.getTitle().toString());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(6, nav.getMenu().size());
        for (int i = 0; i < 6; i++) {
            // Checks the menu order by id and that each label appears exactly once in the
            // navigation view.
            assertEquals(IDS[i], nav.getMenu().getItem(i).getItemId());
            assertEquals(1, find(nav, LABELS[i]).size());
        }
        Fragment first = shown(activity, R.id.nav_host_fragment_content_main);
        assertTrue(first instanceof ImageGridFrPRIBENIX);
        assertGrid(first);
        // At the start destination the grid is shown and its menu item is checked.
        assertTrue(nav.getMenu().findItem(R.id.nav_grid).isChecked());
    }

    /** 2. Each drawer choice: its fragment, title, checked item, closed drawer, and its intent. */
    @Test
    public void drawerChoicesShowTheirScreens() throws Exception {
        installGmail();
        MainActivity activity = (MainActivity) startFromHome(true);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < 6; i++) {
            // The drawer is opened before every choice, because choosing an item closes it again,
            // as the GONE check below requires.
            clickToolbarHome(activity);
            assertEquals(View.VISIBLE, nav.getVisibility());
            click(nav, LABELS[i]);
            Fragment fragment = shown(activity, R.id.nav_host_fragment_content_main);
            assertEquals(FRAGMENTS[i], fragment.getClass());
            assertEquals(LABELS[i], activity.getActionBar().getTitle().toString());
            assertTrue(nav.getMenu().findItem(IDS[i]).isChecked());
            assertEquals(View.GONE, nav.getVisibility());
            // Reading the next started activity also removes it, so each pass sees only the intent
            // of its own choice.
            Intent sent = shadowOf(activity).getNextStartedActivity();
            // Choices 1 to 4 each start an outside intent; Home and Settings start none.
            if (i == 1) assertView(sent, "https://play.google.com/store/apps/details?id=androidx.multidex");
            if (i == 2) assertView(sent, "market://search?q=pub:SamplePublisher");
            if (i == 3) assertGmail(sent);
            if (i == 4) assertView(sent, "https://privacy.example/apps-privacy-policy.html");
            if (i == 0 || i == 5) assertNull(sent);
            // The fragments for indices 0 to 4 all show the 120-item grid, while Settings shows
            // the app name instead.
            if (i < 5) {
                assertGrid(fragment);
            } else {
                TextView name = fragment.getView().findViewById(R.id.app_name);
                assertEquals(activity.getString(R.string.app_name), name.getText().toString());
            }
        }
    }

    /** 3. The toolbar's home button opens the drawer. */
    @Test
    public void toolbarHomeButtonOpensDrawer() throws Exception {
        MainActivity activity = (MainActivity) startFromHome(true);
        View nav = activity.findViewById(R.id.nav_view);
        // The drawer starts hidden, and pressing the toolbar's home button is the only step taken
        // to show it.
        assertEquals(View.GONE, nav.getVisibility());
        clickToolbarHome(activity);
        assertEquals(View.VISIBLE, nav.getVisibility());
    }

    /** 4. Settings from the start screen's gallery button (FRAGMENT_INDEX 5): app name and version. */
    @Test
    public void settingsShowAppNameAndVersion() throws Exception {
        Activity activity = startFromHome(false);
        // With no drawer here, the settings fragment is placed straight into the activity's
        // content view, so it is looked up there.
        View view = shown(activity, android.R.id.content).getView();
        assertTrue(shown(activity, android.R.id.content) instanceof FragmentSettings);
        // The expected version is read from the package manager at run time, so the test does not
        // depend on a fixed version string.
        String version = activity.getPackageManager().getPackageInfo(PKG, 0).versionName;
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) view.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Version " + version,
                ((TextView) view.findViewById(R.id.version_name)).getText().toString());
    }

    /** 5. Each settings row, reached from the drawer. */
    @Test
    public void settingsRowsDoTheirJobs() throws Exception {
        installGmail();
        MainActivity activity = (MainActivity) startFromHome(true);
        clickToolbarHome(activity);
        click(activity.findViewById(R.id.nav_view), "Settings");
        View settings = shown(activity, R.id.nav_host_fragment_content_main).getView();

        settings.findViewById(R.id.update).performClick();
        idle();
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.about_rate).performClick();
        // With activity checking off, which is Robolectric's default, the market intent is
        // recorded even though no app handles it.
        assertView(shadowOf(activity).getNextStartedActivity(), "market://details?id=" + PKG);
        // With no app for market: the store's web page.
        String web = "https://play.google.com/store/apps/details?id=" + PKG;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checking on, starting an intent that nothing resolves fails; only the browser for
        // the web page is registered, so the market attempt fails and the second press must fall
        // back.
        shadowOf(activity.getApplication()).checkActivities(true);
        settings.findViewById(R.id.about_rate).performClick();
        assertView(shadowOf(activity).getNextStartedActivity(), web);
        // Turned off again so the remaining rows need no registered handlers.
        shadowOf(activity.getApplication()).checkActivities(false);

        settings.findViewById(R.id.about_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps a send intent in a chooser, and the text of the inner intent must contain
        // the store's web page address.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(web));

        settings.findViewById(R.id.about_moreapps).performClick();
        assertView(shadowOf(activity).getNextStartedActivity(), "market://search?q=pub:ExampleApps");

        settings.findViewById(R.id.about_contact).performClick();
        // Contact goes to the Gmail package that installGmail registered at the start of the test.
        assertGmail(shadowOf(activity).getNextStartedActivity());

        settings.findViewById(R.id.about_privacy).performClick();
        assertView(shadowOf(activity).getNextStartedActivity(),
                "https://apps.example/2023/01/apps-privacy-policy.html");
    }
}
