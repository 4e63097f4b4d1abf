// Stand-in for the User Messaging Platform's consent form type.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void a();
    }
}
