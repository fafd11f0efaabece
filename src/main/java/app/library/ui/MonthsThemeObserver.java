/*
 * Observer that switches the month list between dark and light styling from a Boolean value. True
 * gives a dark background and makes the month adapter selectable. False gives a light background
 * and turns selection off. Either way the adapter is told its whole data set changed, so its rows
 * are bound again with the new flag.
 */
package app.library.ui;

import android.view.View;

import com.belnerio.gallerypro.R;

import app.gallery.library.adapter.MonthAdapter;
import app.util.view.ViewUtils;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class MonthsThemeObserver implements Observer {

    public final LibraryMonthsFragment libraryFragment;

    public MonthsThemeObserver(LibraryMonthsFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LibraryMonthsFragment libraryFragment = this.libraryFragment;
        // The value is unboxed, so a null value throws NullPointerException.
        if ((Boolean) obj) {
            View view = libraryFragment.getView();
            View rv_library_month = view == null ? null : view.findViewById(R.id.rv_library_month);
            // Throws if the fragment has no view or rv_library_month is not in it.
            Intrinsics.checkNotNullExpressionValue(rv_library_month, "rv_library_month");
            ViewUtils.setDarkBackground(rv_library_month);
            MonthAdapter monthAdapter = libraryFragment.monthAdapter;
            // Throws if monthAdapter was never set; by then the background has already changed, so
            // the list can be restyled while its selectable flag keeps the old value.
            if (monthAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("monthAdapter");
                throw null;
            }
            monthAdapter.selectable = true;
            monthAdapter.notifyDataSetChanged();
        } else {
            View view2 = libraryFragment.getView();
            View rv_library_month2 = view2 == null ? null : view2.findViewById(R.id.rv_library_month);
            Intrinsics.checkNotNullExpressionValue(rv_library_month2, "rv_library_month");
            ViewUtils.setLightBackground(rv_library_month2);
            MonthAdapter monthAdapter2 = libraryFragment.monthAdapter;
            if (monthAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("monthAdapter");
                throw null;
            }
            monthAdapter2.selectable = false;
            monthAdapter2.notifyDataSetChanged();
        }
    }
}
