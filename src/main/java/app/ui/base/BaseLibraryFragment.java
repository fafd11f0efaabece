package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.library.ui.LibraryFragment;

import com.belnerio.gallerypro.main.MainActivity;

/**
 * Base of the four Library child tabs (years, months, days, all photos), hosted by LibraryFragment.
 */
public abstract class BaseLibraryFragment extends MainChildFragment {

    public abstract int getLayoutId();

    /** The tab's list, which LibraryFragment raises while it switches tabs. */
    public abstract View getContentView();

    /** Brings the item with this media id into view. */
    public abstract void onPathSelected(String mediaId);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public final MainActivity getMainActivity() {
        return (MainActivity) requireActivity();
    }

    public final LibraryFragment getLibraryTabFragment() {
        return (LibraryFragment) getParentFragment();
    }
}
