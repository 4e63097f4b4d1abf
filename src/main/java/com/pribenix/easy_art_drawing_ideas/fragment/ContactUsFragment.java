/*
 * Sends the user to an email compose screen for support each time its view is created, then shows
 * a numbered grid of 120 remote images with a banner ad and a periodic full-screen ad.
 * onCreateView launches the email intent, builds the grid adapter, counts grid taps so that every
 * fifth tap shows an interstitial, and requests a fresh interstitial after every tap. The banner
 * is built later, after the container is laid out, and the pause, resume and destroy lifecycle
 * methods forward to it. Grid cells reuse ImageGridFrPRIBENIX.ViewHolder, and the loader listeners
 * update each cell's progress bar.
 */
package com.pribenix.easy_art_drawing_ideas.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import gallery.ContactUsAdLoadCallback;

import imageloader.ImageLoadConfig;
import imageloader.ImageLoader;

import listener.ImageLoadListener;

import progress.ProgressListener;

import java.util.List;

public class ContactUsFragment extends BaseGridFragment {
    /**
     * Taps since the last interstitial attempt. With initialValue at 0 it runs from 0 to 4 and
     * goes back to 0 on the fifth tap.
     */
    public int clickCount = 0;
    // Initial value
    public static final int initialValue = 0;
    /**
     * Nothing in this class assigns it. The tap handler skips showing an ad while it is null, and
     * each load request hands this fragment to ContactUsAdLoadCallback.
     */
    public InterstitialAd interstitialAd;
    /**
     * The current banner. loadBanner replaces it, and it stays null until the posted loadBanner
     * first runs.
     */
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public final View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        final View rootView = inflater.inflate(R.layout.fr_image_grid, container, false);
        final String[] TO = {"support@apps.example"};
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);

        // The recipient goes in as an array because EXTRA_EMAIL expects a String array. The
        // subject is the app's package name, and the text/plain type lets any send handler match.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, d0().getPackageName());
        emailIntent.setType("text/plain");


        final PackageManager pm = d0().getPackageManager();
        // Lists every installed activity that can handle this send intent. With flags 0 no extra
        // match filtering is asked for.
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        // The loop has no break, so when several handlers match, the last one in the list is used.
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name
                .toLowerCase()
                .contains("gmail")) {
                best = info;
            }
        }
        // If no handler matches, the intent stays implicit and the system picks the handler or
        // offers a choice.
        if (best != null) {
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }
        // This runs on every view creation, before the grid is built, so each new view of this
        // fragment opens the compose screen again.
        startActivity(emailIntent);
        // generate grid
        gridView = (AbsListView) rootView.findViewById(R.id.grid);
        // The adapter builds its inflater and loader config once, here, and they are then shared
        // by all cells.
        gridView.setAdapter(new ImageAdapter(v()));


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactUsFragment.this.openImageActivity(position);

                // Trace: taps 1 to 4 raise the count from 0 to 4. On tap 5 the test 4 <= 3 fails,
                // so the count resets and an interstitial is shown if one is held.
                if (clickCount <= initialValue + 3) {
                    clickCount++;
                } else {
                    // Reset the click count
                    clickCount = 0;


                    if (interstitialAd != null) {
                        interstitialAd.show(d0());
                    }
                }
                // A new interstitial request is made after every tap, whether or not one was just
                // shown.
                loadAds();
            }
        });

        // The request configuration is set here, before the banner is loaded by the posted task
        // below.
        initMobileAds();
        adContainer = rootView.findViewById(R.id.ad_view_container);
        // Posting delays loadBanner until after layout, so getWidth usually returns the real
        // container width instead of 0.
        adContainer.post(() -> loadBanner());
        return rootView;
    }

    private void loadBanner() {
        // Create a new ad view.
        // A banner from an earlier view of this fragment is destroyed before it is replaced.
        if (adView != null) {
            // The old banner is destroyed to release it, and removeAllViews below detaches it from
            // the container before the new one is added.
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
            adWidthPixels = outMetrics.widthPixels;
        }

        // Convert the pixel width to density-independent width
        int adWidth = (int) (adWidthPixels / density);

        // Example: a 1080 px container at density 2.75 gives 392.7, which the cast truncates to
        // 392 dp. The SDK picks the banner height for that width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(d0(), adWidth);
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        adView.loadAd(adRequest);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The null check matters because lifecycle calls can arrive before the posted loadBanner
        // has created the banner.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before the superclass teardown runs.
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
                new ContactUsAdLoadCallback(this)
        );
    }

    /**
     * Serves a fixed 120 cells, and each cell loads ImageUrls.urls at the same index, so that
     * array needs at least 120 entries.
     */
    public static final class ImageAdapter extends BaseAdapter {

        public final ImageLoadConfig imageLoader;
        public final LayoutInflater inflater;

        public ImageAdapter(final FragmentActivity context) {
            inflater = LayoutInflater.from(context);
            // Sets placeholders for loading, empty and failed images, caches in memory and on
            // disk, fades images in, and decodes to RGB_565, which takes 2 bytes per pixel rather
            // than 4.
            final ImageLoadConfig.ImageLoadConfigBuilder configBuilder = new ImageLoadConfig.ImageLoadConfigBuilder();
            configBuilder.loadingImage = R.drawable.ic_load;
            configBuilder.emptyImage = R.drawable.ic_empty;
            configBuilder.errorImage = R.drawable.ic_error;
            configBuilder.cacheInMemory = true;
            configBuilder.cacheOnDisk = true;
            configBuilder.fadeIn = true;
            configBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
            imageLoader = new ImageLoadConfig(configBuilder);
        }

        @Override
        public final int getCount() {
            return 120;
        }

        @Override
        public final Object getItem(final int position) {
            // No item objects exist. Callers work from the position, which is also the item id.
            return null;
        }

        @Override
        public final long getItemId(final int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, final ViewGroup parent) {
            final ImageGridFrPRIBENIX.ViewHolder holder;
            // A recycled cell keeps its holder in its tag, so the view lookups happen only when a
            // cell is first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_grid_image, parent, false);
                holder = new ImageGridFrPRIBENIX.ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
                holder.numberLabel = (TextView) convertView.findViewById(R.id.txt_grid_number);
                convertView.setTag(holder);
            } else {
                holder = (ImageGridFrPRIBENIX.ViewHolder) convertView.getTag();
            }
            // The label is 1-based, so position 0 shows "1".
            holder.numberLabel.setText("" + (position + 1));
            // Each bind creates new listeners tied to this cell's holder, so the progress
            // callbacks drive the bar in the same cell as the image.
            ImageLoader.getInstance()
                    .displayImage(ImageUrls.urls[position], holder.imageView, imageLoader,
                            new ImageLoadStateListener(holder), new ImageLoadProgressListener(holder));


            return convertView;
        }

        public static final class ImageLoadStateListener extends ImageLoadListener {
            public final ImageGridFrPRIBENIX.ViewHolder holder;

            public ImageLoadStateListener(final ImageGridFrPRIBENIX.ViewHolder holder) {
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
                // The bar is reset to 0 before it is shown, so a reused cell does not briefly show
                // the previous image's progress.
                holder.progressBar.setProgress(0);
                holder.progressBar.setVisibility(View.VISIBLE);
            }
        }

        public static final class ImageLoadProgressListener implements ProgressListener {

            public final ImageGridFrPRIBENIX.ViewHolder holder;

            public ImageLoadProgressListener(final ImageGridFrPRIBENIX.ViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public final void onProgressUpdate(final int current, final int total) {
                // Float math keeps the fraction until rounding. For example, 300 of 1200 gives
                // 25.0, which becomes 25.
                holder.progressBar.setProgress(Math.round(100.0f * current / total));
            }
        }
    }
}
