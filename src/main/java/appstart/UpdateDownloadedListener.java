/*
 * Success listener for a follow-up update-info query. When the result's d field, which
 * UpdateInfoListener logs as installStatus, equals 11, it calls ac_preHome.showUpdateSnackbar; any
 * other value is ignored.
 */
package appstart;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.pribenix.easy_art_drawing_ideas.activity.ac_preHome;

public final class UpdateDownloadedListener implements OnSuccessListener {

    public final ac_preHome homeActivity;

    public UpdateDownloadedListener(ac_preHome ac) {
        homeActivity = ac;
    }

    @Override
    public void onSuccess(Object o) {
        if (((AppUpdateInfo) o).d == 11) {
            ac_preHome.showUpdateSnackbar(homeActivity);
        }
    }
}
