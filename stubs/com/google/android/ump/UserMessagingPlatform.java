// Stand-in for the User Messaging Platform entry point: its form-load listeners.
package com.google.android.ump;

import com.google.android.gms.internal.consent_sdk.zzay;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void b(zzay form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
