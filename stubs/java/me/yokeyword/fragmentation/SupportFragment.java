// Replacement for Fragmentation (me.yokeyword.fragmentation): an androidx Fragment that starts and pops other
// fragments in its own container (real fragment transactions with a back stack) and reports when it is visible.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private boolean mSupportVisible = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
        }
    }

    /**
     * Shows toFragment on top of this one (this one is hidden and comes back on pop).
     */
    public void start(ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        String tag = fragment.getClass().getName();
        getParentFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Replaces this fragment with toFragment: this one is popped or removed, the new one takes
     * its place in the stack.
     */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        Fragment fragment = (Fragment) toFragment;
        String tag = fragment.getClass().getName();
        int containerId = getId();
        int count = fm.getBackStackEntryCount();
        if (count > 0 && getTag() != null && getTag().equals(fm.getBackStackEntryAt(count - 1).getName())) {
            fm.popBackStackImmediate();
            Fragment below = fm.findFragmentById(containerId);
            if (below != null) {
                fm.beginTransaction().hide(below).add(containerId, fragment, tag).addToBackStack(tag).commit();
            } else {
                fm.beginTransaction().add(containerId, fragment, tag).commit();
            }
        } else {
            fm.beginTransaction().remove(this).add(containerId, fragment, tag).commit();
        }
    }

    /**
     * Goes back to the fragment below; with none left the activity handles back.
     */
    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (_mActivity != null) {
            _mActivity.onBackPressed();
        }
    }

    /**
     * A fragment of this class in the same stack, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        Fragment fragment = getParentFragmentManager().findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(fragment)) {
            return (T) fragment;
        }
        for (Fragment f : getParentFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /**
     * Hides the soft keyboard if this fragment's window shows it.
     */
    protected void hideSoftInput() {
        Activity activity = _mActivity;
        if (activity == null) {
            return;
        }
        View view = getView() != null ? getView() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }
}
