// Stand-in for the User Messaging Platform's consent information type: its update listeners.
package com.google.android.ump;

public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void a();
    }

    interface OnConsentInfoUpdateFailureListener {
        void a();
    }
}
