/*
 * Pushes a fragment into the tab container as a new back-stack entry, with slide animations.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import com.belnerio.gallerypro.R;

import androidx.fragment.app.FragmentTransaction;

public abstract class TabFragment extends NavFragment {

    public final void replaceTabFragment(Fragment fragment, String tag) {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
        );
        // Adds rather than replaces, so the earlier fragment stays beneath; popping this entry
        // plays the last two animations.
        transaction.add(
                R.id.tab_fragment_container,
                fragment,
                tag
        );
        transaction.addToBackStack(tag);

        transaction.commit();
    }
}
