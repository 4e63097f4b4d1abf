/*
 * Shows a numbered grid of 120 remote images with a banner ad and a periodic full-screen ad.
 * onCreateView sets the adapter and tap handler, sets the ads request configuration, and posts the
 * banner load until after layout. Each tap opens the image by position, advances a counter that
 * shows a held interstitial on every fifth tap, and requests a new interstitial. The lifecycle
 * methods forward pause, resume and destroy to the banner. The ViewHolder declared here is also
 * used by ContactUsFragment's adapter.
 */
package com.pribenix.easy_art_drawing_ideas.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pribenix.easy_art_drawing_ideas.R;

import data.ImageUrls;

import failure.ImageLoadError;

import gallery.BaseGridFragment;
import gallery.ImageGridAdLoadCallback;

import imageloader.ImageLoadConfig;
import imageloader.ImageLoader;

import listener.ImageLoadListener;

import progress.ProgressListener;

public class ImageGridFrPRIBENIX extends BaseGridFragment {
    /**
     * Taps since the last interstitial attempt. It runs from 0 to 4 and resets on the fifth tap.
     */
    public int clickCount = 0;
    // Initial value
    public static final int initialValue = 0;
    /**
     * Nothing in this class assigns it. The tap handler skips showing an ad while it is null, and
     * each load passes this fragment to ImageGridAdLoadCallback.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        final View rootView = inflater.inflate(R.layout.fr_image_grid, container, false);
        // generate grid

        gridView = (AbsListView) rootView.findViewById(R.id.grid);
        // The adapter's inflater and loader config are built once and shared by all cells.
        gridView.setAdapter(new ImageAdapter(v()));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ImageGridFrPRIBENIX.this.openImageActivity(position);

                // Trace: taps 1 to 4 take the count from 0 to 4. On tap 5 the test 4 <= 3 fails,
                // so the count goes to 0 and an interstitial is shown if one is held.
                if (clickCount <= initialValue + 3) {
                    clickCount++;
                } else {
                    // Reset the click count
                    clickCount = 0;


                    if (interstitialAd != null) {
                        interstitialAd.show(d0());
                    }
                }
                // A request is made after every tap, including taps that just showed an ad.
                loadAds();
            }
        });
        initMobileAds();

        adContainer = rootView.findViewById(R.id.ad_view_container);
        // Running after layout lets loadBanner read the container's real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        return rootView;
    }

    private void loadBanner() {
        // Create a new ad view.
        // A banner from an earlier view of this fragment is destroyed before it is replaced.
        if (adView != null) {
            // Destroying the old banner releases it, and removeAllViews below detaches it before
            // the new one is added.
            adView.destroy();
        }
        adView = new AdView(d0());
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Get the screen density
        Display display = f0().getDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // Get the width of the adContainer
        float adWidthPixels = adContainer.getWidth();

        // Fall back to the screen width if the container has no width yet
        if (adWidthPixels == 0) {
            // Before layout the container width is 0, and dividing that by density would ask for a
            // 0 dp banner.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Convert the pixel width to density-independent width
        int adWidth = (int) (adWidthPixels / density);

        // Example: 720 px at density 2.0 gives exactly 360 dp, and any fraction would be truncated
        // by the int cast.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(d0(), adWidth);
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        adView.loadAd(adRequest);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is null until the first posted loadBanner, so early lifecycle calls skip the
        // banner.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    private void initMobileAds() {
        // Apply the default request configuration to the Mobile Ads SDK.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
    }

    private void loadAds() {
        // Request a new interstitial ad.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(
                d0(),
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                new ImageGridAdLoadCallback(this)
        );
    }

    /**
     * Caches one cell's views. It is filled once when a cell is inflated and kept in the cell's
     * tag for reuse.
     */
    public static final class ViewHolder {
        public ImageView imageView;
        public ProgressBar progressBar;
        public TextView numberLabel;
    }

    /**
     * Serves a fixed 120 cells, indexing ImageUrls.urls by position, so that array must hold at
     * least 120 entries.
     */
    public static final class ImageAdapter extends BaseAdapter {

        public final ImageLoadConfig imageLoader;
        public final LayoutInflater inflater;

        public ImageAdapter(final FragmentActivity context) {
            inflater = LayoutInflater.from(context);
            final ImageLoadConfig.ImageLoadConfigBuilder configBuilder = new ImageLoadConfig.ImageLoadConfigBuilder();
            configBuilder.loadingImage = R.drawable.ic_load;
            configBuilder.emptyImage = R.drawable.ic_empty;
            configBuilder.errorImage = R.drawable.ic_error;
            configBuilder.cacheInMemory = true;
            configBuilder.cacheOnDisk = true;
            configBuilder.fadeIn = true;
            // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which halves the bitmap
            // memory.
            configBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
            imageLoader = new ImageLoadConfig(configBuilder);
        }

        @Override
        public final int getCount() {
            return 120;
        }

        @Override
        public final Object getItem(final int position) {
            // There are no item objects; the position doubles as the item id.
            return null;
        }

        @Override
        public final long getItemId(final int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, final ViewGroup parent) {
            final ViewHolder holder;
            // Only a new inflation does the view lookups, and a recycled cell reads its holder
            // back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_grid_image, parent, false);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
                holder.numberLabel = (TextView) convertView.findViewById(R.id.txt_grid_number);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Position 0 is labelled "1".
            holder.numberLabel.setText("" + (position + 1));
            ImageLoader.getInstance()
                    .displayImage(ImageUrls.urls[position], holder.imageView, imageLoader,
                            new ImageLoadStateListener(holder), new ImageLoadProgressListener(holder));


            return convertView;
        }

        public static final class ImageLoadStateListener extends ImageLoadListener {
            public final ViewHolder holder;

            public ImageLoadStateListener(final ViewHolder holder) {
                super(5);
                this.holder = holder;
            }

            @Override
            public final void onLoadingComplete(final Bitmap loadedBitmap) {
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public final void onLoadingFailed(final View view, final ImageLoadError imageLoadError) {
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public final void onLoadingStarted() {
                // Resetting before showing stops a recycled cell's bar from showing the last
                // image's progress.
                holder.progressBar.setProgress(0);
                holder.progressBar.setVisibility(View.VISIBLE);
            }
        }

        public static final class ImageLoadProgressListener implements ProgressListener {

            public final ViewHolder holder;

            public ImageLoadProgressListener(final ViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public final void onProgressUpdate(final int current, final int total) {
                // Multiplying by 100.0f first keeps the math in float. For example, 1 of 3 gives
                // 33.3, which rounds to 33.
                holder.progressBar.setProgress(Math.round(100.0f * current / total));
            }
        }
    }
}
