// Stand-in for the Google Mobile Ads SDK's load error: a = code, b = message, c = domain.
package com.google.android.gms.ads;

public class LoadAdError {
    public final int a;
    public final String b;
    public final String c;

    public LoadAdError(int code, String message, String domain) {
        a = code;
        b = message;
        c = domain;
    }
}
