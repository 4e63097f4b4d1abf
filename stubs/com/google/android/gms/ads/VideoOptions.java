// Stand-in for the Google Mobile Ads SDK's video options (a = start muted) and their builder.
package com.google.android.gms.ads;

public class VideoOptions {
    private final boolean startMuted;

    public VideoOptions(Builder builder) {
        startMuted = builder.a;
    }

    public static class Builder {
        public boolean a = true;
    }
}
