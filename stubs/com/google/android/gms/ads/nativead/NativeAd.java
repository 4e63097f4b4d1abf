// Stand-in for the Google Mobile Ads SDK's native ad: a() destroys it.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private boolean destroyed;

    public NativeAd() {
    }

    /** Destroys the ad. */
    public void a() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
