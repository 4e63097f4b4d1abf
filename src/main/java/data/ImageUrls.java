/*
 * Builds the 120 asset URIs once, when the class loads, numbered from 1 with three digits: index 0
 * gives image_001 and index 119 gives image_120.
 */
package data;

import java.util.Locale;

/** The 120 images of the grids and the pager, shipped in assets/images. */
public class ImageUrls {

    public static final String[] urls = new String[120];

    static {
        for (int i = 0; i < urls.length; i++) {
            urls[i] = String.format(Locale.ROOT, "assets://images/image_%03d.png", i + 1);
        }
    }
}
