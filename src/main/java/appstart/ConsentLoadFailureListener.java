/*
 * Load-failure callback for consent forms with an empty body, so any FormError is dropped without
 * logging.
 */
package appstart;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

    @Override
    public void onConsentFormLoadFailure(FormError error) {

    }
}
