/*
 * Ad listener whose load-failure override is empty, so failed loads are ignored.
 */
package appstart;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class EmptyAdListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
