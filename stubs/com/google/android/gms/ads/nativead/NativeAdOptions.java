// Stand-in for the Google Mobile Ads SDK's native ad options (d = video options) and their builder.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    private final VideoOptions videoOptions;

    public NativeAdOptions(Builder builder) {
        videoOptions = builder.d;
    }

    public static class Builder {
        public VideoOptions d;
    }
}
