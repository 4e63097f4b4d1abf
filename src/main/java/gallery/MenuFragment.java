/*
 * Gives its subclasses an options menu, inflated from main_menu, with two commands: one clears the
 * image loader's memory cache and the other its disk cache, and each confirms with a toast.
 * onCreate marks the fragment as having an options menu. Because onCreate and the menu methods are
 * final, subclasses cannot change this behaviour.
 */
package gallery;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pribenix.easy_art_drawing_ideas.R;

public abstract class MenuFragment extends Fragment {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// first call only: set the flag and refresh the host while the fragment is added and shown
		if (!mHasMenu) {

			mHasMenu = true;
			if (isAdded()) {
				if (!isHidden()) {
					mHost.supportInvalidateOptionsMenu();
				}
			}
		}
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.main_menu, menu);
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.item_clear_memory_cache: {
				{
					ImageLoader.getInstance().clearMemoryCache();
					Toast.makeText(v(), "Memory cache cleared", Toast.LENGTH_SHORT).show();
				}
				// Returning true marks the item as handled, so it is not passed on.
				return true;
			}
			case R.id.item_clear_disc_cache: {
				{
					// After this, pages that cache on disk fetch their images again on the next
					// load.
					ImageLoader.getInstance().clearDiskCache();
					Toast.makeText(v(), "Disc cache cleared", Toast.LENGTH_SHORT).show();
				}
				return true;
			}
			default: {
				// Unknown items return false, which lets the host activity or other fragments
				// handle them.
				return false;
			}
		}
	}
}
