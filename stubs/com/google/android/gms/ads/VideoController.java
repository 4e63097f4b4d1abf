// Stand-in for the Google Mobile Ads SDK's video controller; only its lifecycle callbacks are used.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoController() {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
