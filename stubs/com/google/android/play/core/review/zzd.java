// Stand-in for Play Core's review manager: requesting and launching a review flow both succeed.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public final class zzd {
    private final zzi service;

    public zzd(zzi service) {
        this.service = service;
    }

    /** requestReviewFlow */
    public Task<ReviewInfo> b() {
        return Task.forResult(new ReviewInfo());
    }

    /** launchReviewFlow */
    public Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        // No review dialog is shown, unlike the Play review flow.
        return Task.forResult(null);
    }
}
