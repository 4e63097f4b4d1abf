// Stand-in for the Google Mobile Ads SDK's MobileAds entry point: keeps the request configuration.
package com.google.android.gms.ads;

public final class MobileAds {
    private static volatile RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    /**
     * Stored only; the SDK applies it to later requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
