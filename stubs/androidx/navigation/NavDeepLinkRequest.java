// Stand-in for the AndroidX Navigation deep-link request (an Intent). The graphs read from res/xml
// here declare no deep links, so nothing reads the intent back.
package androidx.navigation;

import android.content.Intent;

/**
 * The intent is dropped; AndroidX keeps its URI, action and MIME type.
 */
public class NavDeepLinkRequest {

    /** The deep-link request for this intent. */
    public NavDeepLinkRequest(Intent intent) {
    }
}
