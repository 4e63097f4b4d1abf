/*
 * Handles an update-info result, logs it, and takes one of three paths by the field logged as
 * updateAvailability. It either starts an update and registers UpdateDownloadedListener, shows the
 * update snackbar, or toasts that no update exists.
 */
package appstart;

import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.pribenix.easy_art_drawing_ideas.activity.ac_preHome;

import java.util.Objects;

public final class UpdateInfoListener implements OnSuccessListener {

   public final ac_preHome homeActivity;

    public UpdateInfoListener(ac_preHome ac) {
        homeActivity = ac;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onSuccess(Object o) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        Log.d("appUpdateInfo :", "packageName :" + appUpdateInfo.a + ", availableVersionCode :" + appUpdateInfo.b + ", updateAvailability :" + appUpdateInfo.c + ", installStatus :" + appUpdateInfo.d);

        // Both conditions must hold. For example, c == 2 with a null result from a() falls to the
        // else branch and, since 2 is not 3, shows the toast.
        if (appUpdateInfo.c == 2 && appUpdateInfo.a(AppUpdateOptions.c(0).a()) != null) {
            Objects.requireNonNull(homeActivity);
            // A SendIntentException from d() is only printed, so no listener is registered and the
            // user sees nothing.
            try {
                homeActivity.appUpdateManager.d(appUpdateInfo, homeActivity);
                homeActivity.appUpdateManager.b().d(new UpdateDownloadedListener(homeActivity));
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            if (appUpdateInfo.c == 3) {
                Log.d("Update", "3");
                ac_preHome.showUpdateSnackbar(homeActivity);
            } else {
                Toast.makeText(homeActivity, "No Update Available", Toast.LENGTH_SHORT).show();
                Log.d("NoUpdateAvailable", "update is not there ");
            }
        }
    }
}
