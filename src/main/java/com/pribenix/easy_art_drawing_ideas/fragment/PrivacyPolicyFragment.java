/*
 * Displays a 120-cell grid of numbered images loaded from ImageUrls, with an adaptive banner and
 * an interstitial ad shown on some grid clicks. onCreateView first starts an ACTION_VIEW intent
 * for a web URI, then attaches the grid adapter and a click listener, and posts a runnable that
 * creates and loads the banner. getAdSize gives the banner its width in dp. Every click opens the
 * image, advances a counter and requests a new interstitial, whose load callback receives this
 * fragment. The pause, resume and destroy overrides forward to the most recently created banner.
 */
package com.pribenix.easy_art_drawing_ideas.fragment;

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
import gallery.PrivacyPolicyAdLoadCallback;

import failure.ImageLoadError;

public class PrivacyPolicyFragment extends BaseGridFragment {

	public static final int START_INDEX = 0;
	/**
	 * Set in onCreateView before post() is called on it, so the runnable and getAdSize find it
	 * assigned.
	 */
	public FrameLayout adViewContainer;
	/**
	 * Null until the first posted runnable runs, then replaced by each later one.
	 */
	public AdView adView;
	/**
	 * Shown on a fifth click only if it is non-null at that moment.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Lives on the fragment, not the view, so it survives view re-creation; it cycles from 0 to 4.
	 */
	public int clickCount = 0;

	@Override
	public void onPause() {
		// Null until the posted runnable creates the banner. onPause() and onDestroy() call the banner before
		// super, onResume() after.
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

		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://privacy.example/apps-privacy-policy.html"));
		startActivity(intent);
		gridView = (AbsListView) rootView.findViewById(R.id.grid);
		gridView.setAdapter(new GridAdapter(v()));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openImageActivity(position);
				// Show the interstitial ad on every fifth click
				if (clickCount <= 3) {
					// Clicks one to four raise the count from 0 to 4. The fifth click sees 4,
					// fails the check, resets the count to 0 and shows the ad if one is present.
					clickCount++;
				} else {
					clickCount = 0;
					if (interstitialAd != null) {
						interstitialAd.show(d0());
					}
				}
				// Called on every click, including clicks that showed an ad, so a new request goes
				// out each time.
				loadInterstitialAd1();
			}
		});

		// Sets a configuration built with no settings, before the banner request is made.
		MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
		adViewContainer = rootView.findViewById(R.id.ad_view_container);
		// Deferred to a later main-thread pass, after rootView is returned; if the container still
		// has no width, getAdSize uses the screen width.
		adViewContainer.post(new Runnable() {
			@Override
			public void run() {
				// A banner from an earlier view of this fragment is destroyed before it is replaced.
				if (adView != null) {
					adView.destroy();
				}
				adView = new AdView(d0());

				adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

				// Empties the container so that only the newly created banner is attached.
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
	 * Converts the container width from pixels to dp for an anchored adaptive banner. For example,
	 * 720 px at density 2.0 gives 360 dp, and a fraction such as 360.5 is cut down to 360 by the
	 * int cast.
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
	 * The load is asynchronous; its outcome goes to a PrivacyPolicyAdLoadCallback given this
	 * fragment.
	 */
	private void loadInterstitialAd1() {
		AdRequest adRequest1 = new AdRequest.Builder().build();
		InterstitialAd.load(this.d0(), "YOUR_INTERSTITIAL_AD_UNIT_ID",
				adRequest1, new PrivacyPolicyAdLoadCallback(this));
	}

	/**
	 * {@link BaseAdapter} for the grid of numbered images
	 *
	 */
	public static final class GridAdapter extends BaseAdapter {
		/**
		 * ImageUrls.urls needs at least 120 entries, since getView reads indices 0 to 119.
		 */
		private static final int COUNT = 120;

		public final LayoutInflater inflater;
		/**
		 * A single display configuration reused for every cell.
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
			// RGB_565 uses 2 bytes per pixel and has no alpha channel.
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
			// Items carry no objects; the click handler works from the position only.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			View view = convertView;
			final ImageGridFrPRIBENIX.ViewHolder holder;
			// A fresh cell looks up its child views once and keeps them in the tag; a recycled
			// cell takes the holder back from the tag.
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

			// The label is position plus one, so the cells read 1 to 120.
			holder.numberLabel.setText(String.format("%s", position + 1));
			// Each bind creates new callbacks tied to this holder.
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
				// Zeroed before the bar is made visible, so a reused cell starts from empty.
				viewHolder.progressBar.setProgress(0);
				viewHolder.progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingComplete(Bitmap bitmap) {
				// Hidden whether loading completes or fails.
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
				// Multiplying in float first keeps the fraction: 300 of 1200 gives 25, where int
				// division would give 0. A total of 0 gives infinity or NaN, which Math.round maps
				// to Integer.MAX_VALUE or 0.
				viewHolder.progressBar.setProgress(Math.round(100.0f * current / total));
			}
		}
	}
}
