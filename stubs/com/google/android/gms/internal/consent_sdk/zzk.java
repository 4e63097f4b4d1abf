// Stand-in for the User Messaging Platform's consent information: the consent status is kept in
// the app's SharedPreferences file "ump_consent" under "consent_status" (int: 0 unknown,
// 1 not required, 2 required, 3 obtained); a consent info update makes the form available.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.atomic.AtomicReference;

public final class zzk implements ConsentInformation {
    static final String PREFERENCES_NAME = "ump_consent";
    static final String CONSENT_STATUS = "consent_status";

    public final StatusStore a;
    public final FormAvailability c;

    zzk(Context appContext) {
        a = new StatusStore(appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
        c = new FormAvailability();
    }

    /** Requests a consent info update: the form becomes available and the update succeeds. */
    public void a(Activity activity, ConsentRequestParameters parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success,
            ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        // Always marks a form available and succeeds; the real platform asks a server, which may
        // report no form or call the failure listener.
        c.b.set(parameters);
        success.a();
    }

    /** Where the consent status is stored. */
    public static final class StatusStore {
        public final SharedPreferences b;

        StatusStore(SharedPreferences preferences) {
            b = preferences;
        }
    }

    /** The parameters of the update that made a consent form available; null while none is. */
    public static final class FormAvailability {
        public final AtomicReference<ConsentRequestParameters> b = new AtomicReference<>();
    }
}
