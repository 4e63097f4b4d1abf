/*
 * Listener handed to the ads initialisation call; its completion callback is empty, so the
 * initialisation result is ignored.
 */
package com.pribenix.easy_art_drawing_ideas.activity;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public  final class  InitListener implements OnInitializationCompleteListener {
    @Override
    public final void a() {

    }
}
