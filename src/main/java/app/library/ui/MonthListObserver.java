package app.library.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import f.q.Observer;
import j.q.c.Intrinsics;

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
        int index = LibraryMonthsFragment.initialIndex;
        Intrinsics.e(libraryFragment, "this$0");
        // Clear then addAll keeps the same mediaByMonths instance, so its holders see the new
        // months.
        libraryFragment.mediaByMonths.clear();
        libraryFragment.mediaByMonths.addAll(arrayList);
        RecyclerView.Adapter adapter = libraryFragment.monthAdapter;
        // Before the adapter exists only the data is stored. D1 gets true only above two months,
        // e.g. 3 gives true and 2 gives false.
        if (adapter != null) {
            adapter.mObservable.b();
            libraryFragment.layoutManager.D1(libraryFragment.mediaByMonths.size() > 2);
        }
    }
}
