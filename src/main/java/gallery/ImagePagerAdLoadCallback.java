/*
 * Receives the result of the interstitial ad request started by ImagePagerFragment and keeps it in
 * that fragment's interstitialAd field. A failure sets the field to null. A success stores the ad
 * and attaches an ImagePagerFullScreenCallback, which clears the field after dismissal so that the
 * click listeners skip it.
 */
package gallery;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ImagePagerAdLoadCallback extends InterstitialAdLoadCallback {

	public final ImagePagerFragment fragment;

	public ImagePagerAdLoadCallback(ImagePagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		Log.i("ContentValues", loadAdError.b);
		fragment.interstitialAd = null;
		String message = String.format("domain: %s, code: %d, message: %s",
				new Object[]{loadAdError.c, Integer.valueOf(loadAdError.a), loadAdError.b});
	}

	@Override
	public final void onAdLoaded(Object loadedObject) {
		com.google.android.gms.ads.interstitial.InterstitialAd _ad = (com.google.android.gms.ads.interstitial.InterstitialAd) loadedObject;
		fragment.interstitialAd = _ad;
		Log.i("ContentValues", "onAdLoaded");
		_ad.setFullScreenContentCallback(new ImagePagerFullScreenCallback(this));
	}

}
