/*
 * Stores each native ad the ads SDK reports as loaded in the start screen's nativeAd field; a
 * later load overwrites the reference and does nothing to the earlier ad.
 */
package appstart;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pribenix.easy_art_drawing_ideas.activity.ac_preHome;

/**
 * Keeps the loaded native ad on the start screen, which destroys it in onDestroy.
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {

    public final ac_preHome homeActivity;

    public NativeAdLoadListener(ac_preHome ac) {
        homeActivity = ac;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        homeActivity.nativeAd = nativeAd;
    }
}
