// Stand-in for the User Messaging Platform's internal entry point: one instance per application,
// holding its consent information (b()) and its form loader (c()).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class zzd {
    private static zzd instance;

    private final Context appContext;
    private final zzk consentInformation;
    private final FormLoader formLoader;

    private zzd(Context appContext) {
        this.appContext = appContext;
        consentInformation = new zzk(appContext);
        formLoader = new FormLoader(consentInformation);
    }

    public static synchronized zzd a(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != appContext) {
            instance = new zzd(appContext);
        }
        return instance;
    }

    public zzk b() {
        return consentInformation;
    }

    public FormLoader c() {
        return formLoader;
    }

    /** Loads the consent form, which is available once a consent info update made it so. */
    public static final class FormLoader {
        private final zzk consentInformation;

        FormLoader(zzk consentInformation) {
            this.consentInformation = consentInformation;
        }

        public void a(UserMessagingPlatform.OnConsentFormLoadSuccessListener success,
                UserMessagingPlatform.OnConsentFormLoadFailureListener failure) {
            if (consentInformation.c.b.get() != null) {
                // Built at once from local state; the real platform downloads the form.
                success.b(new zzay(consentInformation));
            } else {
                failure.onConsentFormLoadFailure(new FormError(1, "No available form can be built."));
            }
        }
    }
}
