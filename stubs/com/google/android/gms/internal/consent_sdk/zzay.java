// Stand-in for the User Messaging Platform's consent form: showing it records consent (status 3,
// obtained) and then reports the dismissal.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class zzay implements ConsentForm {
    private final zzk consentInformation;

    zzay(zzk consentInformation) {
        this.consentInformation = consentInformation;
    }

    /** Shows the form. */
    public void a(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Stores obtained without displaying anything; the real form records the user's choice.
        consentInformation.a.b.edit().putInt(zzk.CONSENT_STATUS, 3).apply();
        if (listener != null) {
            listener.a();
        }
    }
}
