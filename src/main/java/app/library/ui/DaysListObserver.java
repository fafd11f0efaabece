/*
 * Applies each new day list to the day screen. It copies the list into mediaByDays, refreshes the
 * day adapter and posts a DaysScrollRunnable to the day list, then sets the adapter's itemHeight
 * from getSpanCount and refreshes it again.
 */
package app.library.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.library.adapter.DayAdapter;

import com.belnerio.gallerypro.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DaysListObserver implements Observer {
    public final LibraryDaysFragment daysFragment;

    public DaysListObserver(LibraryDaysFragment libraryDaysFragment) {
        this.daysFragment = libraryDaysFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LibraryDaysFragment daysFragment = this.daysFragment;
        ArrayList items = (ArrayList) obj;
        daysFragment.mediaByDays.clear();
        daysFragment.mediaByDays.addAll(items);
        RecyclerView.Adapter adapter = daysFragment.dayAdapter;
        // With no adapter set, only the copy into mediaByDays takes place.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Posting defers the scroll until the list handles its queue after this refresh; a
            // missing view or list throws NullPointerException.
            View view = daysFragment.getView();
            ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_library_day))).post(new DaysScrollRunnable(daysFragment));
            DayAdapter dayAdapter = daysFragment.dayAdapter;
            if (dayAdapter != null) {
                dayAdapter.itemHeight = daysFragment.getSpanCount();
                dayAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dayAdapter");
            throw null;
        }
    }
}
