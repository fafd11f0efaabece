package app.library.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

/**
 * Replaces the fragment's month list with each new ArrayList value; any other value type fails the
 * cast.
 */
public final class MonthListObserver implements Observer {

    public final LibraryMonthsFragment libraryFragment;

    public MonthListObserver(LibraryMonthsFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LibraryMonthsFragment libraryFragment = this.libraryFragment;
        ArrayList arrayList = (ArrayList) obj;
        // Clear then addAll keeps the same mediaByMonths instance, so its holders see the new
        // months.
        libraryFragment.mediaByMonths.clear();
        libraryFragment.mediaByMonths.addAll(arrayList);
        RecyclerView.Adapter adapter = libraryFragment.monthAdapter;
        // Before the adapter exists only the data is stored. stackFromEnd is set only above two months,
        // e.g. 3 gives true and 2 gives false.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            libraryFragment.layoutManager.setStackFromEnd(libraryFragment.mediaByMonths.size() > 2);
        }
    }
}
