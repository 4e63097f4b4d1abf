// Stand-in for the Google Mobile Ads SDK's native ad loader: a() loads a stand-in native ad and
// hands it, on the main looper, to the listener registered through Builder.b.T0(...).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbqr;

public class AdLoader {
    private final ListenerRegistry listeners;

    private AdLoader(ListenerRegistry listeners) {
        this.listeners = listeners;
    }

    /** Loads an ad: the registered native-ad listener receives a new stand-in NativeAd. */
    public void a(AdRequest request) {
        zzbqr listener = listeners.nativeAdListener;
        if (listener != null) {
            // Every load succeeds with a new NativeAd, and the AdListener is never called. The SDK
            // requests an ad for the unit id and options, and a load can fail.
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new NativeAd()));
        }
    }

    /** Holds the loader's native-ad listener. */
    public static class ListenerRegistry {
        private zzbqr nativeAdListener;

        public void T0(zzbqr listener) throws RemoteException {
            nativeAdListener = listener;
        }
    }

    public static class Builder {
        public final ListenerRegistry b = new ListenerRegistry();
        private final String adUnitId;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder c(NativeAdOptions options) {
            nativeAdOptions = options;
            return this;
        }

        public Builder b(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader a() {
            return new AdLoader(b);
        }
    }
}
