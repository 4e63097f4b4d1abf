/*
 * Click handler bound to an ac_preHome instance; each click calls a() on that activity's
 * appUpdateManager and ignores the clicked view.
 */
package appstart;

import android.view.View;

import com.pribenix.easy_art_drawing_ideas.activity.ac_preHome;

public final class ActionClickListener implements View.OnClickListener {

    public final ac_preHome homeActivity;

    public ActionClickListener(ac_preHome ac) {
        homeActivity = ac;
    }

    @Override
    public void onClick(View v) {
        homeActivity.appUpdateManager.a();
    }
}
