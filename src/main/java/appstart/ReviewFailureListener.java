/*
 * Failure listener with an empty body, so reported exceptions are discarded.
 */
package appstart;

import com.google.android.play.core.tasks.OnFailureListener;

public final class ReviewFailureListener implements OnFailureListener {

    @Override
    public void onFailure(Exception e) {
    }
}
