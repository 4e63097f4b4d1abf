// Stand-in for the AndroidX AppCompatActivity: a FragmentActivity whose B().x(toolbar) sets the
// framework action bar and whose D() is what the action bar's home/up button runs.
package e;

import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

public class h_2 extends FragmentActivity {

    public h_2 B() {
        return this;
    }

    public void x(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    @Override
    public boolean onNavigateUp() {
        return D();
    }

    public boolean D() {
        return super.onNavigateUp();
    }
}
