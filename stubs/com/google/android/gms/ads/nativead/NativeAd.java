// Stand-in for the Google Mobile Ads SDK's native ad, which can be destroyed.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private boolean destroyed;

    public NativeAd() {
    }

    /** Destroys the ad. */
    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
