/*
 * Full-screen callback attached to each loaded interstitial. It clears the activity's
 * interstitialAd when the ad is dismissed or fails to show, so the activity holds no spent ad, and
 * it logs every event.
 */
package appstart;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {

   public final InterstitialLoadCallback callback;

    public InterstitialCallback(InterstitialLoadCallback loadCallback) {
        super();
        callback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        callback.homeActivity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * Runs on the path its log text names as a failed show, and clears the field the same way the
     * dismiss case does.
     */
    @Override
    public void b() {
        callback.homeActivity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
