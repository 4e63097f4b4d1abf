// Stand-in for Play Core's internal review service connection: keeps the context.
package com.google.android.play.core.review;

import android.content.Context;

public final class zzi {
    private final Context context;

    public zzi(Context context) {
        this.context = context;
    }
}
