/*
 * Load callback for interstitials shown by ac_preHome. On success it saves the ad in the
 * activity's interstitialAd field and attaches an InterstitialCallback that later clears it. On
 * failure it logs the error message and sets the field to null.
 */
package appstart;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pribenix.easy_art_drawing_ideas.activity.ac_preHome;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

   public final ac_preHome homeActivity;

    public InterstitialLoadCallback(ac_preHome ac) {
        super();
        homeActivity = ac;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("ContentValues", loadAdError.b);
        homeActivity.interstitialAd = null;
        String.format("domain: %s, code: %d, message: %s", loadAdError.c, loadAdError.a, loadAdError.b);
    }

    @Override
    public void onAdLoaded(Object obj) {
        // The loaded result arrives as an untyped object and is cast to InterstitialAd; any other
        // type would throw ClassCastException.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        homeActivity.interstitialAd = interstitialAd;
        Log.i("ContentValues", "onAdLoaded");
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
