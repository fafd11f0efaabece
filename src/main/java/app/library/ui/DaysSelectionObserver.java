package app.library.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.util.view.ViewUtils;
import app.gallery.library.adapter.DayAdapter;

import com.belnerio.gallerypro.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the day list and makes its rows selectable when selecting turns on. When it turns off, the
 * list is hidden and the rows are made unselectable. The value must be a Boolean.
 */
public final class DaysSelectionObserver implements Observer {
    public final LibraryDaysFragment daysFragment;

    public DaysSelectionObserver(LibraryDaysFragment libraryDaysFragment) {
        this.daysFragment = libraryDaysFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LibraryDaysFragment daysFragment = this.daysFragment;
        Boolean selecting = (Boolean) obj;
        int defaultIndex = LibraryDaysFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(daysFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(selecting, "it");
        if (selecting.booleanValue()) {
            View view = daysFragment.getView();
            View dayList = view == null ? null : view.findViewById(R.id.rv_library_day);
            Intrinsics.checkNotNullExpressionValue(dayList, "rv_library_day");
            // Shows or hides the day list itself, whereas the All Photos observer toggles a
            // container.
            ViewUtils.setDarkBackground(dayList);
            DayAdapter dayAdapter = daysFragment.dayAdapter;
            if (dayAdapter != null) {
                dayAdapter.selectable = true;
                dayAdapter.notifyDataSetChanged();
            } else {
                // A missing dayAdapter ends in a throw after the list visibility has already
                // changed.
                Intrinsics.throwUninitializedPropertyAccessException("dayAdapter");
                throw null;
            }
        } else {
            View view3 = daysFragment.getView();
            View dayList = view3 == null ? null : view3.findViewById(R.id.rv_library_day);
            Intrinsics.checkNotNullExpressionValue(dayList, "rv_library_day");
            ViewUtils.setLightBackground(dayList);
            DayAdapter dayAdapter2 = daysFragment.dayAdapter;
            if (dayAdapter2 != null) {
                dayAdapter2.selectable = false;
                dayAdapter2.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dayAdapter");
                throw null;
            }
        }
    }
}
