package app.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import f.n.b.BackStackRecord;
import f.n.b.FragmentManager;

public abstract class TabFragment extends NavFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity mainActivity = (MainActivity) requireActivity();
    }

    public final void replaceTabFragment(Fragment fragment, String tag) {

        FragmentManager childFragmentManager = getChildFragmentManager();

        BackStackRecord transaction = new BackStackRecord(childFragmentManager);

        // Order is enter, exit, pop enter and pop exit, so going back slides the other way.
        transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
        );
        // Operation 1 adds the fragment to the container
        transaction.doAddOp(
                R.id.tab_fragment_container,
                fragment,
                tag,
                1
        );
        // The tag names the back-stack entry, so back returns to the previous tab fragment. Each
        // call pushes a new entry, even for a repeated tag.
        transaction.addToBackStack(tag);

        transaction.d();
    }
}
