/*
 * Sets the image shown in a pager page as the device wallpaper and reports success or failure in a
 * toast. After a successful home-screen set, it advances the fragment's adCounter, which
 * DownloadClickListener shares. Once the counter has passed 3, it resets it and shows the loaded
 * interstitial. On API 24 and above it then also sets the lock screen; a lock-screen failure gets
 * its own toast and leaves the home wallpaper in place.
 */
package gallery;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.IOException;

public final class WallpaperClickListener implements View.OnClickListener {

	public final ImagePagerFragment.ImagePagerAdapter adapter;
	public final PhotoView photoView;

	public WallpaperClickListener(ImagePagerFragment.ImagePagerAdapter adapter, PhotoView photoView) {
		this.adapter = adapter;
		this.photoView = photoView;
	}

	@Override
	public final void onClick(View view) {
		// The bitmap is whatever the PhotoView displays at click time; it is not reloaded from the
		// URL.
		Bitmap bitmap = ((BitmapDrawable) (photoView.getDrawable())).getBitmap();
		try {
			final WallpaperManager wpManager = WallpaperManager.getInstance(adapter.fragment.x());
			// The home wallpaper is set on every API level; the lock screen below only from API 24.
			wpManager.setBitmap(bitmap);

			Toast.makeText(view.getContext(), "Set wallpaper success", Toast.LENGTH_LONG).show();

			// Same count as in DownloadClickListener: the success that finds 4 resets the counter
			// to 0 and shows the ad, so saves and wallpaper sets count together.
			if (adapter.fragment.adCounter <= 3) {
				adapter.fragment.adCounter++;
			} else {
				adapter.fragment.adCounter = 0;
				if (adapter.fragment.interstitialAd != null) {
					adapter.fragment.interstitialAd.show(adapter.fragment.d0());
				}
			}

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
				try {
					// The null crop rectangle uses the whole bitmap, and false is passed for the
					// backup argument.
					wpManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
				} catch (IOException e) {
					Toast.makeText(view.getContext(), "Error to set wallpaper", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(view.getContext(), "Error to set wallpaper", Toast.LENGTH_SHORT).show();
		}
	}
}
