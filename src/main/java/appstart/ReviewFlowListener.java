/*
 * Completion listener for the ReviewInfo request. When task.i() is true, it stores task.g() on the
 * activity as reviewInfo, passes the activity and that value to reviewManager.a(), and attaches
 * the empty ReviewFailureListener and ReviewCompleteListener to the returned task. Otherwise it
 * does nothing.
 */
package appstart;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.pribenix.easy_art_drawing_ideas.activity.ac_preHome;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

    public final ac_preHome homeActivity;

    public ReviewFlowListener(ac_preHome ac) {
        homeActivity = ac;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.i()) {
            homeActivity.reviewInfo = task.g();
            Task<Void> reviewFlow = homeActivity.reviewManager.a(homeActivity, homeActivity.reviewInfo);
            reviewFlow.b(new ReviewFailureListener());
            reviewFlow.a(new ReviewCompleteListener());
        }
    }
}
