// Stand-in for the Google Mobile Ads SDK's banner view: a plain FrameLayout that keeps its unit id,
// size, last request and lifecycle state.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdRequest request;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Only stores the request; unlike the SDK, no ad is fetched or drawn.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** Destroys the banner. */
    public void destroy() {
        destroyed = true;
        request = null;
    }

    /** Pauses the banner. */
    public void pause() {
        paused = true;
    }

    /** Resumes the banner. */
    public void resume() {
        paused = false;
    }
}
