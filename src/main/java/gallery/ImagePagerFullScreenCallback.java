/*
 * Reacts to display events of the pager fragment's interstitial. Dismissal and b() set the
 * fragment's interstitialAd to null through the load callback, so the click listeners see no ad
 * until another load. The shown event only logs.
 */
package gallery;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ImagePagerFullScreenCallback extends FullScreenContentCallback {

	public final ImagePagerAdLoadCallback loadCallback;

	public ImagePagerFullScreenCallback(ImagePagerAdLoadCallback loadCallback) {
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
