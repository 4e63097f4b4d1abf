/*
 * Shows an about-and-settings screen: the app name and installed version at the top, and six rows
 * that each launch an action. onCreateView fills the labels and registers this fragment as the
 * click listener for every row, and onClick dispatches on the clicked view's id. The actions are a
 * toast, a store rating page, a share chooser, a publisher search, a support email and a privacy
 * page. The rating, publisher-search and privacy actions catch ActivityNotFoundException.
 */
package com.pribenix.easy_art_drawing_ideas.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pribenix.easy_art_drawing_ideas.R;

import java.util.List;

public class FragmentSettings extends Fragment implements View.OnClickListener {
    public TextView appNameView;
    public TextView versionNameView;
    public LinearLayout aboutRateView;
    public LinearLayout aboutShareView;
    public LinearLayout aboutMoreAppsView;
    public LinearLayout aboutContactView;
    public LinearLayout aboutPrivacyView;

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup viewGroup,
        Bundle saveInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_settings, viewGroup, false);


        appNameView = (TextView) rootView.findViewById(R.id.app_name);
        versionNameView = (TextView) rootView.findViewById(R.id.version_name);

        appNameView.setText(A().getString(R.string.app_name));
        String versionName;
        // The version is read from the installed package info. If the lookup throws
        // NameNotFoundException, the stack trace is printed and the version label keeps its layout
        // text.
        try {
            versionName = d0().getPackageManager().getPackageInfo(d0().getPackageName(), 0).versionName;
            versionNameView.setText("Version " + versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        aboutRateView = (LinearLayout) rootView.findViewById(R.id.about_rate);
        aboutShareView = (LinearLayout) rootView.findViewById(R.id.about_share);
        aboutMoreAppsView = (LinearLayout) rootView.findViewById(R.id.about_moreapps);
        aboutContactView = (LinearLayout) rootView.findViewById(R.id.about_contact);
        aboutPrivacyView = (LinearLayout) rootView.findViewById(R.id.about_privacy);

        // The update row is held only in a local variable because nothing but its click is needed.
        // All six rows share one listener, told apart by id in onClick.
        LinearLayout update = rootView.findViewById(R.id.update);
        update.setOnClickListener(this);
        aboutRateView.setOnClickListener(this);
        aboutShareView.setOnClickListener(this);
        aboutMoreAppsView.setOnClickListener(this);
        aboutContactView.setOnClickListener(this);
        aboutPrivacyView.setOnClickListener(this);

        return rootView;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            // This only shows a toast and checks nothing.
            case R.id.update:
                Toast.makeText(v(), "Updated", Toast.LENGTH_SHORT).show();
                break;
            case R.id.about_rate:
                // The store app is tried first through the market: scheme. If no activity handles
                // it, ActivityNotFoundException sends the user to the store's web page instead.
                try {
                    d0().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + v().getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    d0().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + v().getPackageName())));

                }
                break;
            case R.id.about_share:
                i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                String sAux = "Hey my friend(s) check out this amazing application \n "
                        + "https://play.google.com/store/apps/details?id=" + v().getPackageName() + " \n";
                i.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                // Wrapping the send intent in a chooser makes the user pick a target every time,
                // even if a default app is set.
                i = Intent.createChooser(i, "Share via");
                startActivity(i);
                break;
            case R.id.about_moreapps:
                // If no activity handles the search, the exception is ignored and the click does
                // nothing.
                try {
                    i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:ExampleApps"));
                    startActivity(i);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
            case R.id.about_contact:
                final String[] TO = {"support@apps.example"};
                final Intent emailIntent = new Intent(Intent.ACTION_SEND);

                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, d0().getPackageName());
                emailIntent.setType("text/plain");

                // The handler is chosen as in ContactUsFragment: among the send handlers, the last
                // one whose package ends in .gm or whose activity name contains gmail is used.
                // Otherwise the system resolves it.
                final PackageManager pm = d0().getPackageManager();
                final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
                ResolveInfo best = null;
                for (final ResolveInfo info : matches) {
                    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name
                            .toLowerCase()
                            .contains("gmail")) {
                        best = info;
                    }
                }
                if (best != null) {
                    emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                }
                startActivity(emailIntent);
                break;
            case R.id.about_privacy:
                // A missing browser is ignored the same way, so the click then does nothing.
                try {
                    String url = "https://apps.example/2023/01/apps-privacy-policy.html";
                    i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
        }
    }
}
