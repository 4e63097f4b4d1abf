/*
 * Receives the result of an interstitial ad request made for the privacy policy fragment and keeps
 * it in that fragment's interstitialAd field. A failure logs and sets the field to null. A success
 * stores the ad and attaches a PrivacyPolicyFullScreenCallback, which clears the field once the ad
 * is dismissed.
 */
package gallery;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pribenix.easy_art_drawing_ideas.fragment.PrivacyPolicyFragment;

public final class PrivacyPolicyAdLoadCallback extends InterstitialAdLoadCallback {

	public final PrivacyPolicyFragment fragment;


	public PrivacyPolicyAdLoadCallback(PrivacyPolicyFragment fragment) {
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
		// The full-screen callback reaches the same fragment through this object's fragment field.
		_ad.setFullScreenContentCallback(new PrivacyPolicyFullScreenCallback(this));
	}

}
