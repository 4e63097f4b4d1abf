/*
 * Load-success callback that stores the loaded form on the activity. It shows the form at once
 * only when the stored consent_status integer is 2, with 0 used when it is absent, and passes a
 * ConsentDismissListener to react when the form closes.
 */
package appstart;

import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.ump.UserMessagingPlatform;
import com.pribenix.easy_art_drawing_ideas.activity.ac_preHome;

public final class ConsentLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {


    public final ac_preHome homeActivity;

    public ConsentLoadListener(ac_preHome ac) {
        homeActivity = ac;
    }

    @Override
    public void b(zzay form) {

        homeActivity.consentForm = form;
        if (homeActivity.consentInformation.a.b.getInt("consent_status", 0) == 2) {
            form.a(homeActivity, new ConsentDismissListener(this));
        }
    }
}
