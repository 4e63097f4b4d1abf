/*
 * Turns a builder's settings into one DisplayImageOptions, built once in the constructor, so
 * changing the builder afterwards leaves an existing config as it was. A given displayer wins over
 * fadeIn, fadeIn alone gets a 300 ms fade, and with neither the library's default displayer stays
 * in place.
 */
package imageloader;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** Display options for one kind of image view: Universal Image Loader's DisplayImageOptions. */
public class ImageLoadConfig {

    /** How long a loaded image takes to fade in. */
    public static final int FADE_IN_MILLIS = 300;

    public final DisplayImageOptions options;

    public ImageLoadConfig(ImageLoadConfigBuilder builder) {
        BitmapDisplayer displayer = builder.displayer;
        // Example: fadeIn true with no displayer gives a 300 ms FadeInBitmapDisplayer; fadeIn true
        // with a displayer uses that displayer and ignores fadeIn.
        if (displayer == null && builder.fadeIn) {
            displayer = new FadeInBitmapDisplayer(FADE_IN_MILLIS);
        }
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
                .showImageOnLoading(builder.loadingImage)
                .showImageForEmptyUri(builder.emptyImage)
                .showImageOnFail(builder.errorImage)
                .resetViewBeforeLoading(builder.resetViewBeforeLoading)
                .cacheInMemory(builder.cacheInMemory)
                .cacheOnDisk(builder.cacheOnDisk)
                .imageScaleType(builder.scaleType)
                .bitmapConfig(builder.bitmapConfig);
        if (displayer != null) {
            options.displayer(displayer);
        }
        this.options = options.build();
    }

    /** The settings; drawable ids of 0 mean "none". */
    public static class ImageLoadConfigBuilder {
        /**
         * Ints default to 0 and booleans to false, so a fresh builder asks for no placeholder
         * images and no memory or disk caching.
         */
        public int loadingImage;
        public int emptyImage;
        public int errorImage;
        /** Clears the view before its load starts. */
        public boolean resetViewBeforeLoading;
        public boolean cacheInMemory;
        public boolean cacheOnDisk;
        /** How the decoded image is scaled to the view's size. */
        public ImageScaleType scaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        /** Shows a loaded image with a fade-in, unless a displayer is given. */
        public boolean fadeIn;
        /** How a loaded image is put into its view; none: as it is (or faded in, see fadeIn). */
        public BitmapDisplayer displayer;
        /**
         * Package-private, so code in other packages changes it through setBitmapConfig; ARGB_8888
         * uses 4 bytes per pixel.
         */
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        public void setBitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
        }
    }
}
