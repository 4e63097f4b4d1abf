/*
 * Base for grid screens that keeps their grid view and opens the full-image activity for a tapped
 * item, passing fragment index 2 and the item position as the extras FRAGMENT_INDEX and
 * IMAGE_POSITION.
 */
package gallery;

import android.content.Intent;
import android.widget.AbsListView;

import com.pribenix.easy_art_drawing_ideas.activity.ImageActivityPRIBENIX;

public abstract class BaseGridFragment extends MenuFragment {

	public AbsListView gridView;

	public final void openImageActivity(int position) {
		final Intent intent = new Intent(v(), ImageActivityPRIBENIX.class);
		intent.putExtra("FRAGMENT_INDEX", 2);
		intent.putExtra("IMAGE_POSITION", position);
		startActivity(intent);
	}
}
