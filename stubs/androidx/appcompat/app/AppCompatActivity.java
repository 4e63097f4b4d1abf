// Stand-in for the AndroidX AppCompatActivity: a FragmentActivity whose
// getDelegate().setSupportActionBar(toolbar) sets the framework action bar and whose
// onSupportNavigateUp() is what the action bar's home/up button runs.
package androidx.appcompat.app;

import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /** The activity itself takes the delegate's calls here. */
    public AppCompatActivity getDelegate() {
        // The activity itself, unlike AndroidX, which returns a separate AppCompatDelegate.
        return this;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }
}
