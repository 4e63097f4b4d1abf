// Stand-in for the AndroidX Fragment: hands on to the framework's android.app.Fragment, with the
// AndroidX members the app calls under the names it calls (v getActivity, d0 requireActivity,
// f0 requireView, x getContext, A getResources, j the arguments).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

/**
 * Unlike AndroidX, whose Fragment does not extend the framework android.app.Fragment, this class
 * is a framework fragment, so it lives in the framework FragmentManager.
 */
public class Fragment extends android.app.Fragment {
    /** Has-options-menu flag; applied to the framework fragment once its activity is created. */
    public boolean mHasMenu;
    /** The host activity, whose supportInvalidateOptionsMenu() refreshes the options menu. */
    public FragmentActivity mHost;
    /** The arguments. */
    public Bundle j;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHost = (FragmentActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(mHasMenu);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        j = args;
    }

    public FragmentActivity v() {
        return (FragmentActivity) getActivity();
    }

    public FragmentActivity d0() {
        FragmentActivity activity = v();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public View f0() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView.");
        }
        return view;
    }

    public Context x() {
        return getContext();
    }

    public Resources A() {
        return getResources();
    }
}
