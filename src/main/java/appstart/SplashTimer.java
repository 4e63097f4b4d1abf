/*
 * Splash countdown for OpenAppActivityPRIBENIX that waits three seconds, then opens ac_preHome and
 * finishes the splash activity so it is dropped from the back stack.
 */
package appstart;

import android.content.Intent;
import android.os.CountDownTimer;

import com.pribenix.easy_art_drawing_ideas.activity.OpenAppActivityPRIBENIX;
import com.pribenix.easy_art_drawing_ideas.activity.ac_preHome;

public final class SplashTimer extends CountDownTimer {

    public final OpenAppActivityPRIBENIX activity;

    public SplashTimer(OpenAppActivityPRIBENIX ac) {
        // Runs 3000 ms with 1000 ms ticks; the ticks do nothing, and only onFinish acts.
        super(3000, 1000);
        activity = ac;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Intent i = new Intent(activity.getBaseContext(), ac_preHome.class);
        activity.startActivity(i);
        activity.finish();
    }

}
