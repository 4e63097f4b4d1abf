/*
 * Completion listener used for the review flow task, with an empty body that takes no action on
 * the outcome.
 */
package appstart;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewCompleteListener implements OnCompleteListener<Void> {

    @Override
    public void onComplete(Task<Void> task) {
    }
}
