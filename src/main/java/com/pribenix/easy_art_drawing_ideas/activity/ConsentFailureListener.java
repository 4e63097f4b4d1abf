/*
 * Receives the consent information update failure callback and ignores it, because its only method
 * is empty.
 */
package com.pribenix.easy_art_drawing_ideas.activity;

import com.google.android.ump.ConsentInformation;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public final void a() {
    }
}
