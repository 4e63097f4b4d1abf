/*
 * Adapter between the library's four loading callbacks and three app hooks that subclasses
 * override. The library methods are final, so every event goes through the same routing; each
 * failure gets a fresh ImageLoadError around the library's reason, and no hook receives the URI.
 */
package listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import failure.ImageLoadError;

/**
 * Told when an image load starts, completes or fails: Universal Image Loader's listener, handed
 * on to the three app methods (a cancelled load tells nothing).
 */
public class ImageLoadListener implements ImageLoadingListener {

    /** @param unused a number the app passes; it changes nothing */
    public ImageLoadListener(int unused) {
    }

    /**
     * Empty by default, so a subclass overrides only the hooks it needs.
     */
    public void onLoadingStarted() {
    }

    public void onLoadingComplete(Bitmap bitmap) {
    }

    public void onLoadingFailed(View view, ImageLoadError error) {
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        onLoadingStarted();
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        onLoadingComplete(bitmap);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        onLoadingFailed(view, new ImageLoadError(failReason));
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }
}
