/*
 * Dismissal callback for the consent form that starts a fresh form load for the same activity.
 * With ConsentLoadListener it forms a chain of load, show and reload that repeats while that
 * listener's status check holds.
 */
package appstart;

import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.ump.ConsentForm;
import com.pribenix.easy_art_drawing_ideas.activity.ac_preHome;

import java.util.Objects;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentLoadListener loadListener;

    public ConsentDismissListener(ConsentLoadListener consentLoadListener) {
        loadListener = consentLoadListener;
    }

    @Override
    public void a() {
        ac_preHome homeActivity = loadListener.homeActivity;
        // Throws NullPointerException before any request is made if the earlier listener held no
        // activity.
        Objects.requireNonNull(homeActivity);
        ConsentLoadListener consentLoadListener = new ConsentLoadListener(homeActivity);
        ConsentLoadFailureListener consentLoadFailureListener = new ConsentLoadFailureListener();
        zzd.a(homeActivity).c().a(consentLoadListener, consentLoadFailureListener);
    }
}
