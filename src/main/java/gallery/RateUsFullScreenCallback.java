/*
 * Reacts to display events of the rate-us fragment's interstitial. Dismissal and b() set the
 * fragment's interstitialAd to null through the load callback that created this object. The shown
 * event only logs, so the reference is kept while the ad is visible.
 */
package gallery;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class RateUsFullScreenCallback extends FullScreenContentCallback {

	public final RateUsAdLoadCallback loadCallback;

	public RateUsFullScreenCallback(RateUsAdLoadCallback loadCallback) {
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
