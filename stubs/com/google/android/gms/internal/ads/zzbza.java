// Stand-in for the Google Mobile Ads SDK's internal logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbza {
    private zzbza() {
    }

    /** Logs an error with its cause. */
    public static void h(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
