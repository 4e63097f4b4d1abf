// Stand-in for the Google Mobile Ads SDK's internal native-ad listener adapter: forwards a loaded
// native ad to the app's OnNativeAdLoadedListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class zzbqr {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public zzbqr(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
