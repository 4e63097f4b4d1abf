/*
 * An eagerly created singleton around the library's displayImage. It passes the app listener on
 * unchanged, since that listener already is a library listener, and adapts the optional progress
 * listener. The config must be non-null, because its options are read every time.
 */
package imageloader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import listener.ImageLoadListener;

import progress.ProgressListener;

/**
 * The app's way into Universal Image Loader's singleton (initialised by ac_preHome): a display
 * call that takes the app's options, listener and progress listener.
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Loads the URI into the view; the listeners are told on the main thread. */
    public void displayImage(String uri, ImageView imageView, ImageLoadConfig config,
            ImageLoadListener listener, ProgressListener progressListener) {
        // A null progress listener stays null; otherwise the adapter drops the URI and the view
        // and forwards only the two counts.
        ImageLoadingProgressListener progress = progressListener == null ? null
                : (imageUri, view, current, total) -> progressListener.onProgressUpdate(current, total);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .displayImage(uri, imageView, config.options, listener, progress);
    }
}
