package app.library.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public final class YearListObserver implements Observer {

    public final YearsFragment yearFragment;

    public YearListObserver(YearsFragment yearFragment) {
        this.yearFragment = yearFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        YearsFragment yearFragment = this.yearFragment;
        ArrayList arrayList = (ArrayList) obj;
        // Clear then addAll reuses the same items instance for the new years.
        yearFragment.items.clear();
        yearFragment.items.addAll(arrayList);
        RecyclerView.Adapter adapter = yearFragment.yearAdapter;
        // With no adapter yet only the data changes. stackFromEnd is set from three items up, e.g. 3
        // gives true.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            yearFragment.layoutManager.setStackFromEnd(yearFragment.items.size() > 2);
        }
    }
}
