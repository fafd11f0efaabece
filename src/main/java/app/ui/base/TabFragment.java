package app.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public abstract class TabFragment extends NavFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity mainActivity = (MainActivity) requireActivity();
    }

    public final void replaceTabFragment(Fragment fragment, String tag) {

        FragmentManager childFragmentManager = getChildFragmentManager();

        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        // Order is enter, exit, pop enter and pop exit, so going back slides the other way.
        transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
        );
        // Adds the fragment to the container
        transaction.add(
                R.id.tab_fragment_container,
                fragment,
                tag
        );
        // The tag names the back-stack entry, so back returns to the previous tab fragment. Each
        // call pushes a new entry, even for a repeated tag.
        transaction.addToBackStack(tag);

        transaction.commit();
    }
}
