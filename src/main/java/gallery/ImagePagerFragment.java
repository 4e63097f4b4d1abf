/*
 * Shows the gallery images full screen in a swipeable pager, opened at the position stored under
 * IMAGE_POSITION, with a banner ad below and an interstitial loaded in the background. The adapter
 * builds each page with a zoomable image, a wallpaper button and a save button. The click
 * listeners of those pages reach back to this fragment to share adCounter and interstitialAd,
 * which the ad callbacks fill and clear. The banner is created after the view is posted, and it
 * follows the fragment's resume, pause and destroy.
 */
package gallery;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pribenix.easy_art_drawing_ideas.R;

import data.ImageUrls;

import imageloader.ImageLoadConfig;
import imageloader.ImageLoader;

public class ImagePagerFragment extends Fragment {

	public View rootView;
	public AdView adView;
	public FrameLayout adContainer;
	/**
	 * Null until ImagePagerAdLoadCallback delivers an ad. It is set back to null on load failure,
	 * and on dismissal or b() in ImagePagerFullScreenCallback. The click listeners show it only
	 * when it is non-null.
	 */
	public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

	public static final int startIndex = 0;

	/**
	 * Shared count of successful saves and wallpaper sets. Both listeners reset it to 0 and show
	 * the interstitial on the success that finds it above 3.
	 */
	public int adCounter = 0;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fr_image_pager, container, false);
		ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
		pager.setAdapter(new ImagePagerAdapter(v()));
		// Without a value under IMAGE_POSITION, the pager opens at page 0.
		pager.setCurrentItem(j.getInt("IMAGE_POSITION", 0));

		// The request configuration is global to the ads library and is set before this fragment
		// requests any ad.
		RequestConfiguration configuration = new RequestConfiguration.Builder().build();
		MobileAds.setRequestConfiguration(configuration);

		adContainer = (FrameLayout) rootView.findViewById(R.id.ad_view_container);

		// The banner is built in a posted runnable so that it runs after the current pass, when
		// the container usually has a width. The zero-width fallback below covers the case where
		// it does not.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				// A banner from an earlier view of this fragment is destroyed before it is replaced.
				if (adView != null) {
					adView.destroy();
				}
				adView = new AdView(d0());
				adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
				// Clearing the container first leaves only the new banner inside it.
				adContainer.removeAllViews();
				adContainer.addView(adView);

				Display display = f0().getDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float density = outMetrics.density;

				// A width of 0 means the container was not yet measured, so the full screen width
				// is used instead.
				float _adWidthPixels = adContainer.getWidth();
				if (_adWidthPixels == 0) {
					_adWidthPixels = outMetrics.widthPixels;
				}
				// Adaptive banner sizes take density-independent pixels; a 1080 px container at
				// density 2.625 gives 411 dp after the cast truncates 411.4.
				int adWidth = (int) (_adWidthPixels / density);

				AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(d0(), adWidth);
				adView.setAdSize(adSize);

				AdRequest.Builder builder = new AdRequest.Builder();
				AdRequest adRequest = new AdRequest(builder);
				adView.loadAd(adRequest);
			}
		});

		AdRequest.Builder adRequest = new AdRequest.Builder();
		// The interstitial request starts on every view creation, independent of the banner; its
		// callback stores the result in interstitialAd.
		InterstitialAd.load(x(), "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest(adRequest), new ImagePagerAdLoadCallback(this));

		return rootView;
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public final void onDestroy() {
		// Only the latest banner is destroyed here; banners from earlier views were destroyed in
		// the runnable when replaced.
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

	/**
	 * Provides one page per URL in ImageUrls.urls. The pager requests pages near the current one
	 * and removes the rest through destroyItem.
	 */
	public final class ImagePagerAdapter extends PagerAdapter {

		public final String[] imageUrls = ImageUrls.urls;

		public final LayoutInflater inflater;
		public final ImageLoadConfig imageLoader;

		// the enclosing fragment, reached by the listeners of the pages
		final ImagePagerFragment fragment = ImagePagerFragment.this;

		public ImagePagerAdapter(FragmentActivity activity) {
			inflater = LayoutInflater.from(activity);

			ImageLoadConfig.ImageLoadConfigBuilder builder = new ImageLoadConfig.ImageLoadConfigBuilder();
			builder.emptyImage = R.drawable.ic_empty;
			builder.errorImage = R.drawable.ic_load;
			builder.resetViewBeforeLoading = true;
			builder.cacheOnDisk = true;
			builder.scaleType = ImageScaleType.EXACTLY;
			// RGB_565 stores 2 bytes per pixel instead of 4; a 1080 by 1920 image takes about 4 MB
			// instead of about 8 MB.
			builder.setBitmapConfig(Bitmap.Config.RGB_565);
			builder.fadeIn = true;
			builder.displayer = new FadeInBitmapDisplayer(ImageLoadConfig.FADE_IN_MILLIS);
			// The options are built once per adapter and shared by every page load.
			ImageLoadConfig options = new ImageLoadConfig(builder);
			imageLoader = options;
		}

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		/** Builds the page for the position, adds it to the pager and starts its image load. */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View pageView = inflater.inflate(R.layout.item_pager_image, container, false);
			PhotoView photoView = (PhotoView) pageView.findViewById(R.id.image);
			ProgressBar progressBar = (ProgressBar) pageView.findViewById(R.id.progress);
			pageView.findViewById(R.id.wallpaper).setOnClickListener(new WallpaperClickListener(this, photoView));
			// The callback receives the page view and the position, which the save button and the
			// saved file name later use.
			ImageLoader.getInstance().displayImage(imageUrls[position], photoView, imageLoader,
					new ImageLoadCallback(this, progressBar, pageView, position), null);
			container.addView(pageView);
			return pageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object page) {
			// The page object is the view returned by instantiateItem, so it is cast and removed
			// directly.
			container.removeView((View) page);
		}
	}
}
