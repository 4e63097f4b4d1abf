package appstart;

import com.google.android.gms.ads.VideoController;

/**
 * Overrides onVideoEnd() with no body, so this callback has no effect.
 */
public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
    }
}
