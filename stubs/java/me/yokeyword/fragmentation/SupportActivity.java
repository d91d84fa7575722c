// Replacement for Fragmentation (me.yokeyword.fragmentation): an AppCompatActivity that hosts a stack of
// SupportFragments in one container, on androidx fragment transactions.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    /**
     * Puts the first fragment of the stack into containerId.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /**
     * Back pops the fragment stack (or goes to whatever else registered for back); with only the
     * root fragment left it goes to onBackPressedSupport.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0 || getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
        } else {
            onBackPressedSupport();
        }
    }

    /**
     * Back with no fragment to pop: closes the activity.
     */
    public void onBackPressedSupport() {
        ActivityCompat.finishAfterTransition(this);
    }
}
