/*
 * Shows a grid of 120 numbered, remotely loaded images above an adaptive banner, and counts grid
 * clicks to show an interstitial ad from time to time. Creating the view first fires an
 * ACTION_VIEW intent for a market: search URI, then sets up the grid adapter and click listener,
 * then posts a runnable that builds the banner. getAdSize turns the container width into dp for
 * the banner. Each click opens the image and requests a new interstitial through a load callback
 * that is given this fragment. The lifecycle overrides pass pause, resume and destroy on to
 * whichever banner the runnable created last.
 */
package com.pribenix.easy_art_drawing_ideas.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

import imageloader.ImageLoadConfig;
import imageloader.ImageLoader;

import listener.ImageLoadListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pribenix.easy_art_drawing_ideas.R;

import progress.ProgressListener;

import data.ImageUrls;

import gallery.BaseGridFragment;
import gallery.MoreAppsAdLoadCallback;

import failure.ImageLoadError;

public class MoreAppsFragment extends BaseGridFragment {
	public static final int START_INDEX = 0;
	/**
	 * Assigned in onCreateView before post() is called on it, so the runnable and getAdSize always
	 * see it set.
	 */
	public FrameLayout adViewContainer;
	/**
	 * Each posted runnable replaces it, and it is null before the first runnable runs, so the
	 * lifecycle overrides act on the newest banner.
	 */
	public AdView adView;
	/**
	 * Read when a sixth click lands and shown only if it is non-null at that moment.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * A field on the fragment instance, so the count carries over when the view is re-created; it
	 * cycles from 0 to 5.
	 */
	public int clickCount = 0;

	@Override
	public void onPause() {
		// adView stays null until the posted runnable runs, so lifecycle calls can arrive first.
		// Here and in onDestroy() the banner call precedes super; onResume() calls super first.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
								   ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fr_image_grid, container, false);
		// Runs every time the view is created, including re-creation. If no app handles the URI,
		// the search is skipped and the grid below is still set up.
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:SamplePublisher"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ignored) {
		}
		gridView = (AbsListView) rootView.findViewById(R.id.grid);
		gridView.setAdapter(new GridAdapter(v()));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openImageActivity(position);
				// Show the interstitial ad on every sixth click
				if (clickCount <= 4) {
					// Clicks one to five raise the count from 0 to 5. The sixth click sees 5,
					// fails the check, and the else branch resets the count to 0 and shows the ad.
					clickCount++;
				} else {
					clickCount = 0;
					// Copied into a local so the null check and show() use the same reference.
					InterstitialAd interstitialAd = MoreAppsFragment.this.interstitialAd;
					if (interstitialAd != null) {
						interstitialAd.show(d0());
					}
				}
				// Runs after every click, whether or not an ad was shown, so each click sends a
				// new interstitial request.
				loadInterstitialAd1();
			}
		});

		// Applies a configuration built with no settings, before the runnable builds the banner
		// request.
		MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
		adViewContainer = rootView.findViewById(R.id.ad_view_container);
		// Runs later on the main thread, after this method has returned rootView; getAdSize still
		// falls back to the screen width if the container has no width yet.
		adViewContainer.post(new Runnable() {
			@Override
			public void run() {
				// A banner from an earlier view of this fragment is destroyed before it is replaced.
				if (adView != null) {
					adView.destroy();
				}
				adView = new AdView(d0());

				adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

				// Clears the container so that only the new banner is attached.
				adViewContainer.removeAllViews();
				adViewContainer.addView(adView);

				AdSize adSize = getAdSize();
				adView.setAdSize(adSize);

				// Request an ad.
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}
		});
		return rootView;
	}

	/**
	 * Returns an anchored adaptive banner size whose width is the container width in dp. For
	 * example, a 1080 px container at density 2.75 gives 392.7, which the int cast truncates to
	 * 392 dp.
	 */
	private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = f0().getDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		float adWidthPixels = adViewContainer.getWidth();

		// If the ad hasn't been laid out, default to the full screen width.
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}

		int adWidth = (int) (adWidthPixels / density);

		// Get adaptive banner for a given screen orientation
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(d0(), adWidth);
	}

	/**
	 * Starts an asynchronous load; the result goes to a MoreAppsAdLoadCallback holding this
	 * fragment, not to a return value.
	 */
	private void loadInterstitialAd1() {
		AdRequest adRequest1 = new AdRequest.Builder().build();
		InterstitialAd.load(this.x(), "YOUR_INTERSTITIAL_AD_UNIT_ID",
				adRequest1, new MoreAppsAdLoadCallback(this));
	}

	/**
	 * {@link BaseAdapter} for the grid of numbered images
	 *
	 */
	public static final class GridAdapter extends BaseAdapter {
		/**
		 * Fixed cell count. ImageUrls.urls must hold at least this many entries, because getView
		 * indexes it with positions 0 to 119.
		 */
		private static final int COUNT = 120;

		public final LayoutInflater inflater;
		/**
		 * One display configuration shared by every cell this adapter binds.
		 */
		public final ImageLoadConfig imageLoader;

		public GridAdapter(FragmentActivity fragmentActivity) {
			inflater = LayoutInflater.from(fragmentActivity);

			ImageLoadConfig.ImageLoadConfigBuilder builder = new ImageLoadConfig.ImageLoadConfigBuilder();
			builder.loadingImage = R.drawable.ic_load;
			builder.emptyImage = R.drawable.ic_empty;
			builder.errorImage = R.drawable.ic_error;
			builder.cacheInMemory = true;
			builder.cacheOnDisk = true;
			// RGB_565 stores 2 bytes per pixel with no alpha, half the size of ARGB_8888.
			builder.setBitmapConfig(Bitmap.Config.RGB_565);
			builder.fadeIn = true;
			imageLoader = new ImageLoadConfig(builder);
		}

		@Override
		public int getCount() {
			return COUNT;
		}

		@Override
		public Object getItem(int position) {
			// No item objects are kept; clicks use the position alone.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView,
							ViewGroup parent) {
			View view = convertView;
			final ImageGridFrPRIBENIX.ViewHolder holder;
			// A null convertView means a new cell, so its child views are looked up once and
			// stored in the tag; recycled cells reuse that holder.
			if (convertView == null) {
				view = inflater.inflate(R.layout.item_grid_image, parent, false);
				holder = new ImageGridFrPRIBENIX.ViewHolder();
				holder.imageView = (ImageView) view.findViewById(R.id.image);
				holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
				holder.numberLabel = (TextView) view.findViewById(R.id.txt_grid_number);
				view.setTag(holder);
			} else {
				holder = (ImageGridFrPRIBENIX.ViewHolder) view.getTag();
			}

			// Labels count from 1, so position 0 shows 1 and position 119 shows 120.
			holder.numberLabel.setText(String.format("%s", position + 1));
			// New callbacks tied to this holder are created on every bind, including rebinds of
			// recycled cells.
			ImageLoader.getInstance().displayImage(ImageUrls.urls[position], holder.imageView, imageLoader,
					new ImageLoadCallback(holder), new ImageProgressCallback(holder));

			return view;
		}

		public static final class ImageLoadCallback extends ImageLoadListener {
			private final ImageGridFrPRIBENIX.ViewHolder viewHolder;

			public ImageLoadCallback(ImageGridFrPRIBENIX.ViewHolder viewHolder) {
				super(5);
				this.viewHolder = viewHolder;
			}


			@Override
			public void onLoadingStarted() {
				// Reset to 0 before it is shown, so a reused cell does not keep an earlier image's
				// progress.
				viewHolder.progressBar.setProgress(0);
				viewHolder.progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingComplete(Bitmap bitmap) {
				// The bar is hidden on success and on failure alike.
				viewHolder.progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingFailed(View view, ImageLoadError error) {
				viewHolder.progressBar.setVisibility(View.GONE);
			}
		}

		public static final class ImageProgressCallback implements ProgressListener {
			private final ImageGridFrPRIBENIX.ViewHolder viewHolder;

			public ImageProgressCallback(ImageGridFrPRIBENIX.ViewHolder viewHolder) {
				this.viewHolder = viewHolder;
			}

			@Override
			public void onProgressUpdate(int current, int total) {
				// The multiply happens in float before the divide, so 512 of 2048 gives 25 rather
				// than the 0 from int division. A total of 0 yields infinity or NaN, which
				// Math.round turns into Integer.MAX_VALUE or 0.
				viewHolder.progressBar.setProgress(Math.round(100.0f * current / total));
			}
		}
	}
}
