/*
 * Reacts to display events of the contact fragment's interstitial. Dismissal and b() both set the
 * fragment's interstitialAd to null through the load callback that created this object. The shown
 * event only logs, so the ad stays stored while it is on screen.
 */
package gallery;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ContactUsFullScreenCallback extends FullScreenContentCallback {

    public final ContactUsAdLoadCallback loadCallback;

    public ContactUsFullScreenCallback(ContactUsAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        loadCallback.fragment.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void b() {
        loadCallback.fragment.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
