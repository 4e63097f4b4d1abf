/*
 * Follows the image load of one pager page. It shows the page's progress bar while loading. On
 * failure it hides the bar and toasts a message chosen by failure type. On completion it hides the
 * bar and wires the page's save button to a DownloadClickListener that holds the decoded bitmap.
 * Until a load completes, this class gives the save button no listener.
 */
package gallery;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pribenix.easy_art_drawing_ideas.R;

import failure.ImageLoadError;

import listener.ImageLoadListener;

public final class ImageLoadCallback extends ImageLoadListener {
	public final ProgressBar progressBar;
	public final View view;
	public final ImagePagerFragment.ImagePagerAdapter adapter;
	public final int position;

	public ImageLoadCallback(ImagePagerFragment.ImagePagerAdapter adapter, ProgressBar progressBar, View view, int position) {
		super(5);
		this.progressBar = progressBar;
		this.view = view;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onLoadingStarted() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingFailed(View view, ImageLoadError failure) {
		// Messages are picked by the enum ordinal of the failure type, so they follow that enum's
		// declaration order; an ordinal outside 0 to 4 leaves the message null.
		final int type = failure.getType().ordinal();
		String message = null;
		switch (type) {
			case 0:
				message = "Input/Output error";
				break;
			case 1:
				message = "Image can't be decoded";
				break;
			case 2:
				message = "Downloads are denied";
				break;
			case 3:
				message = "Out Of Memory error";
				break;
			case 4:
				message = "Unknown error";
				break;
		}
		Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingComplete(Bitmap bitmap) {
		progressBar.setVisibility(View.GONE);

		// The button is looked up in the page view given to the constructor, not in the view
		// passed to the failure method.
		Button btnDownload = (Button) view.findViewById(R.id.btnSave);
		btnDownload.setOnClickListener(new DownloadClickListener(this, bitmap));
	}
}
