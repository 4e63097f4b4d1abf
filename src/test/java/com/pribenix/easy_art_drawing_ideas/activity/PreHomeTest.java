/*
 * Drives ac_preHome under Robolectric and checks each job of the start screen: its buttons, the
 * update snackbar, the consent form, the review request, native and interstitial ads, the storage
 * permission and the document-tree result. start() builds a fresh activity through setup() and
 * drains the main looper, so work posted during creation has run before any assertion. click()
 * taps a child of R.id.ac_home and returns the intent that tap started. State that outlives an
 * activity, the static update availability and the image loader singleton, is reset after every
 * test.
 */
package com.pribenix.easy_art_drawing_ideas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.pribenix.easy_art_drawing_ideas.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The start screen's jobs, each from ac_preHome's own code. */
@RunWith(RobolectricTestRunner.class)
public class PreHomeTest {
    private ActivityController<ac_preHome> controller;

    private ac_preHome start() {
        controller = Robolectric.buildActivity(ac_preHome.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * button is the child index inside R.id.ac_home, 1 for the image list and 2 for more apps in
     * these tests; the result is null when the tap started nothing.
     */
    private static Intent click(Activity activity, int button) {
        ((ViewGroup) activity.findViewById(R.id.ac_home)).getChildAt(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        // Availability is set statically, so without this reset a value from one update test would
        // carry into the next test's start().
        AppUpdateManager.setUpdateAvailability(1);
        // The loader is a singleton that start() configures; destroying it drops that
        // configuration so the next test starts from none.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
    }

    @Test
    public void imageListOpensDrawerScreenAndShowsLoadedInterstitial() {
        ac_preHome home = start();
        assertNotNull(home.interstitialAd);
        Intent intent = click(home, 1);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Shown and then dismissed, which clears it.
        assertNull(home.interstitialAd);
    }

    @Test
    public void moreAppsSendsStoreSearch() {
        // Without checkActivities the shadow records the store intent even though no app can
        // handle it.
        Intent intent = click(start(), 2);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market", intent.getData().getScheme());
        assertEquals("search", intent.getData().getHost());
        // With no store app the tap is ignored and the start screen stays.
        ac_preHome home = start();
        // From here an intent that no installed activity resolves makes startActivity fail instead
        // of being recorded.
        shadowOf(home.getApplication()).checkActivities(true);
        // Drops intents started during start(), so null below means the tap itself started
        // nothing.
        shadowOf(home).clearNextStartedActivities();
        assertNull(click(home, 2));
        assertTrue(!home.isFinishing());
    }

    @Test
    public void noUpdateToasts() {
        start();
        assertEquals("No Update Available", ShadowToast.getTextOfLatestToast());
    }

    /** The content layout of the snackbar last added to the screen. */
    private static ViewGroup snackbar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content frame, where the snackbar was added, and then its
        // first child, which holds the message at 0 and the action button at 1.
        return (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void availableUpdateDownloadsAndRestartCompletesIt() {
        AppUpdateManager.setUpdateAvailability(2);
        ac_preHome home = start();
        ViewGroup bar = snackbar(home);
        assertEquals("An update has just been downloaded.", ((TextView) bar.getChildAt(0)).getText().toString());
        Button restart = (Button) bar.getChildAt(1);
        assertEquals("RESTART", restart.getText().toString());
        restart.performClick();
        home.appUpdateManager.b().d(info -> assertEquals(4, ((AppUpdateInfo) info).d));
    }

    @Test
    public void updateInProgressAtCheckShowsSnackbar() {
        AppUpdateManager.setUpdateAvailability(3);
        assertEquals("RESTART", ((Button) snackbar(start()).getChildAt(1)).getText().toString());
    }

    @Test
    public void consentFormShowsOnlyWhileRequired() {
        // Seeds consent_status 2 in the preferences reached through zzd before the activity
        // exists, so start() finds it in place during setup.
        zzd.a(RuntimeEnvironment.getApplication()).b().a.b.edit().putInt("consent_status", 2).commit();
        ac_preHome home = start();
        assertNotNull(home.consentForm);
        // Shown once: consent is recorded, and the reloaded form is not shown again.
        assertEquals(3, home.consentInformation.a.b.getInt("consent_status", 0));
    }

    @Test
    public void consentFormHiddenWhenNotRequired() {
        ac_preHome home = start();
        assertNotNull(home.consentForm);
        assertEquals(0, home.consentInformation.a.b.getInt("consent_status", 0));
    }

    @Test
    public void reviewFlowGetsReviewInfo() {
        assertNotNull(start().reviewInfo);
    }

    @Test
    public void nativeAdKeptAndDestroyed() {
        ac_preHome home = start();
        assertNotNull(home.nativeAd);
        boolean[] destroyed = {false};
        // Replaces the loaded ad with one that records destroy(), so the check proves onDestroy
        // releases whatever the field holds at that moment.
        home.nativeAd = new NativeAd() {
            @Override
            public void destroy() {
                destroyed[0] = true;
            }
        };
        controller.pause().stop().destroy();
        assertTrue(destroyed[0]);
    }

    @Test
    public void storagePermissionRequestedAndGrantPicksFolder() {
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/");
        // With SDK_INT forced to 28, start() must set saveDirectory to the public Pictures folder;
        // the finally block sets it back to 35 even if the assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            start();
            assertEquals(pictures, ac_preHome.saveDirectory);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        ac_preHome home = start();
        // At 35, start() requests a permission with code 294 instead.
        assertEquals(294, shadowOf(home).getLastRequestedPermission().requestCode);
        File before = ac_preHome.saveDirectory;
        // An empty result, as Android delivers when the request is interrupted, must leave the
        // static saveDirectory as it was.
        home.onRequestPermissionsResult(294, new String[0], new int[0]);
        assertSame(before, ac_preHome.saveDirectory);
        // saveDirectory is static and already set, so it is cleared to show that the grant alone
        // sets it.
        ac_preHome.saveDirectory = null;
        home.onRequestPermissionsResult(294, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(new File(Environment.getExternalStorageDirectory() + "/"), ac_preHome.saveDirectory);
        assertTrue(ac_preHome.saveDirectory.exists());
    }

    @Test
    public void treeResultTakesPersistablePermissionOnlyFor2904() {
        ac_preHome home = start();
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload");
        Intent data = new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Any other request code, here 1234, must not persist the tree permission.
        home.onActivityResult(1234, Activity.RESULT_OK, data);
        assertTrue(home.getContentResolver().getPersistedUriPermissions().isEmpty());
        home.onActivityResult(2904, Activity.RESULT_OK, data);
        assertEquals(tree, home.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }
}
