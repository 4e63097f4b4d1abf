/*
 * Robolectric test of the launch path with native graphics. It finds the launcher activity through
 * the package manager and advances the main looper past the splash delay. It then checks that the
 * start screen was requested and the splash is finishing, builds the start screen from the
 * captured intent and renders its window to a PNG.
 */
package com.pribenix.easy_art_drawing_ideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.pribenix.easy_art_drawing_ideas.activity.ac_preHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does, from the manifest's launcher activity, lets the splash's 3 s
 * pass and saves the screen then showing as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherSplashOpensStartScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Taking the launch intent from the manifest makes the test follow whichever activity is
        // declared as launcher, not a fixed class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs every main-looper task due within 3 s of test time, so the splash timer fires with
        // no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ac_preHome.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric only records started activities, so the start screen is built here from the
        // captured intent; visible() attaches the window so the decor view gets a size.
        ac_preHome home = Robolectric.buildActivity(ac_preHome.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A non-empty file shows that drawing and compressing produced output; the image content
        // itself is not checked.
        assertTrue(png.length() > 0);
    }
}
