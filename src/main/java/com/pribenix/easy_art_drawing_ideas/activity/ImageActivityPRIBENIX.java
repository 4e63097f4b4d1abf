/*
 * Full-screen host activity that shows exactly one fragment, chosen by the integer extra
 * FRAGMENT_INDEX on its launching intent. A value of 2 selects ImagePagerFragment and 5 selects
 * FragmentSettings. Any other value, including a missing extra that reads as 0, selects
 * ImageGridFrPRIBENIX. Each case first looks for a fragment already registered under its class's
 * simple name, so a recreated activity reuses that fragment instead of building a second one.
 */
package com.pribenix.easy_art_drawing_ideas.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.pribenix.easy_art_drawing_ideas.R;
import com.pribenix.easy_art_drawing_ideas.fragment.FragmentSettings;
import com.pribenix.easy_art_drawing_ideas.fragment.ImageGridFrPRIBENIX;

import gallery.ImagePagerFragment;

public class ImageActivityPRIBENIX extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added, so this comes before the
        // fragment transaction.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int fragmentIndex = getIntent().getIntExtra("FRAGMENT_INDEX", 0);
        androidx.fragment.app.Fragment fragment = null;
        String tag = "";
        switch (fragmentIndex) {
            case 2:
                tag = ImagePagerFragment.class.getSimpleName();
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new ImagePagerFragment();
                    // Only a newly created pager gets the intent extras as its arguments. A reused
                    // one keeps the arguments it was created with.
                    fragment.setArguments(getIntent().getExtras());
                }
                break;
            default:
                tag = ImageGridFrPRIBENIX.class.getSimpleName();
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new ImageGridFrPRIBENIX();
                }
                break;
            case 5:
                tag = FragmentSettings.class.getSimpleName();
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new FragmentSettings();
                }
                break;
        }
        setTitle(R.string.app_name);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
        // Passing the tag here is what lets findFragmentByTag above find this fragment the next
        // time onCreate runs.
        fragmentTransaction.replace(android.R.id.content, fragment, tag);
        fragmentTransaction.commit();
    }
}
