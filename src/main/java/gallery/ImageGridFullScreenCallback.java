/*
 * Reacts to display events of the image grid fragment's interstitial. Dismissal and b() both set
 * the fragment's interstitialAd to null through the load callback that created this object. The
 * shown event only logs, so the ad stays stored while it is displayed.
 */
package gallery;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ImageGridFullScreenCallback extends FullScreenContentCallback {

    public final ImageGridAdLoadCallback loadCallback;

    public ImageGridFullScreenCallback(ImageGridAdLoadCallback loadCallback) {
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
