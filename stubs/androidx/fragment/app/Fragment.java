// Stand-in for the AndroidX Fragment: hands on to the framework's android.app.Fragment and routes
// its lifecycle to the hooks the app overrides (L onCreate, W onResume, U onPause, O onDestroy,
// T onOptionsItemSelected).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

public class Fragment extends android.app.Fragment {
    /** Set by each lifecycle hook, as the super call would. */
    public boolean J;
    /** Has-options-menu flag; applied to the framework fragment after L. */
    public boolean H;
    /** The host activity, whose x() refreshes the options menu. */
    public FragmentActivity x;
    /** The arguments. */
    public Bundle j;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        x = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L(savedInstanceState);
        setHasOptionsMenu(H);
    }

    public void L(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        W();
    }

    public void W() {
        J = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        U();
    }

    public void U() {
        J = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        O();
    }

    public void O() {
        J = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return T(item);
    }

    public boolean T(MenuItem item) {
        return false;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        j = args;
    }

    public void i0(Bundle args) {
        setArguments(args);
    }

    public boolean F() {
        return isAdded();
    }

    public boolean G() {
        return isHidden();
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
