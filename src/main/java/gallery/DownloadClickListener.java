/*
 * Saves the bitmap of a loaded pager page as a JPEG in a folder named after the app inside the
 * public Downloads directory, and reports the result in a toast. Each successful save advances the
 * fragment's adCounter, which WallpaperClickListener also advances. Once the counter has passed 3
 * it resets, and the fragment's interstitial is shown if one is loaded. A null bitmap skips all
 * saving.
 */
package gallery;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pribenix.easy_art_drawing_ideas.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DownloadClickListener implements View.OnClickListener {

	public final ImageLoadCallback callback;
	public final Bitmap bitmap;

	public DownloadClickListener(ImageLoadCallback callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public final void onClick(View view) {
		callback.adapter.fragment.rootView = view;

		if (bitmap != null) {
			final File dir = new File(
					Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
					callback.adapter.fragment.A().getString(R.string.app_name) + "/");
			// mkdirs runs only when the folder is missing; if it fails, opening the file stream
			// below throws and the failure toast is shown.
			if (!dir.exists() && dir.mkdirs()) {
				Log.i("ContentValues", "Directory created");
			}

			// The name ends in the page position, so saving the same page again overwrites its
			// file; position 7 gives the app name followed by _7.jpg.
			final String path = callback.adapter.fragment.A().getString(R.string.app_name) + "_" + callback.position + ".jpg";
			final File file = new File(dir, path);
			try {
				FileOutputStream fOut = new FileOutputStream(file);
				try {
					if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
						throw new IOException("JPEG compression failed");
					}
				} finally {
					fOut.close();
				}

				Toast.makeText(view.getContext(), "Download success, check download folder", Toast.LENGTH_LONG).show();

				// Trace from 0: successes one to four raise the counter to 4. The fifth finds 4,
				// resets it to 0 and shows the ad. Saves and wallpaper sets count together.
				if (callback.adapter.fragment.adCounter <= 3) {
					callback.adapter.fragment.adCounter++;
				} else {
					callback.adapter.fragment.adCounter = 0;
					if (callback.adapter.fragment.interstitialAd != null) {
						callback.adapter.fragment.interstitialAd.show(callback.adapter.fragment.d0());
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				Toast.makeText(view.getContext(), "Download failed", Toast.LENGTH_LONG).show();
			}
		}
	}
}
