/*
 * Wraps the library's FailReason unchanged, so the app's listener gets one object per failure;
 * getType asks the wrapped reason on each call, so the reason must be non-null.
 */
package failure;

import com.nostra13.universalimageloader.core.assist.FailReason;

/** Why an image could not be loaded: Universal Image Loader's FailReason. */
public class ImageLoadError {

    private final FailReason reason;

    public ImageLoadError(FailReason reason) {
        this.reason = reason;
    }

    /** IO_ERROR, DECODING_ERROR, NETWORK_DENIED, OUT_OF_MEMORY or UNKNOWN, in that order. */
    public FailReason.FailType getType() {
        return reason.getType();
    }
}
