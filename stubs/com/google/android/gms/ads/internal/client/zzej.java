// Stand-in for the Google Mobile Ads SDK's internal client (MobileAds.initialize): b() is the
// singleton, c(...) initializes and reports completion at once.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class zzej {
    private static final zzej INSTANCE = new zzej();

    private zzej() {
    }

    public static zzej b() {
        return INSTANCE;
    }

    public void c(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Called synchronously here; the SDK reports completion later, asynchronously.
            listener.a();
        }
    }
}
