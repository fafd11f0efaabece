/*
 * Lets a child fragment ask its parent NavFragment to pop its child back stack, but only while the
 * host MainActivity is resumed.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import com.belnerio.gallerypro.main.MainActivity;

import androidx.fragment.app.FragmentActivity;

public abstract class MainChildFragment extends BaseFragment {

    public final void clearParentChildFragments() {

        FragmentActivity lifecycleActivity = getActivity();
        // getActivity returns null once the fragment is detached; instanceof then yields null and
        // the method does nothing.
        MainActivity mainActivity = lifecycleActivity instanceof MainActivity
                ? (MainActivity) lifecycleActivity
                : null;

        boolean isParentFragmentActive = mainActivity != null && mainActivity.isResumed;

        if (isParentFragmentActive) {
            Fragment parentFragment = getParentFragment();
            // A parent that is not a NavFragment is ignored.
            NavFragment navFragment = parentFragment instanceof NavFragment
                    ? (NavFragment) parentFragment
                    : null;

            if (navFragment != null) {
                navFragment.clearChildFragments();
            }
        }
    }
}
