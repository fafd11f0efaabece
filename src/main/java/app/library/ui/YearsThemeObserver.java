/*
 * Observer that switches the year list between dark and light styling from a Boolean value. True
 * gives a dark background and makes the year adapter selectable. False gives a light background
 * and turns selection off. In both cases the adapter is told its whole data set changed, so its
 * rows are bound again with the new flag.
 */
package app.library.ui;

import android.view.View;

import com.belnerio.gallerypro.R;

import app.gallery.library.adapter.YearAdapter;
import app.util.view.ViewUtils;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class YearsThemeObserver implements Observer {

    public final YearsFragment yearFragment;

    public YearsThemeObserver(YearsFragment yearFragment) {
        this.yearFragment = yearFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        YearsFragment yearFragment = this.yearFragment;
        // The value is unboxed, so a null value throws NullPointerException.
        if ((Boolean) obj) {
            View view = yearFragment.getView();
            View rv_library_year = view == null ? null : view.findViewById(R.id.rv_library_year);
            // Throws if the fragment has no view or rv_library_year is not in it.
            Intrinsics.checkNotNullExpressionValue(rv_library_year, "rv_library_year");
            ViewUtils.setDarkBackground(rv_library_year);
            YearAdapter yearAdapter = yearFragment.yearAdapter;
            // Throws if yearAdapter was never set; the background has already changed by then, so
            // styling and the selectable flag can disagree.
            if (yearAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yearAdapter");
                throw null;
            }
            yearAdapter.selectable = true;
            yearAdapter.notifyDataSetChanged();
        } else {
            View view2 = yearFragment.getView();
            View rv_library_year2 = view2 == null ? null : view2.findViewById(R.id.rv_library_year);
            Intrinsics.checkNotNullExpressionValue(rv_library_year2, "rv_library_year");
            ViewUtils.setLightBackground(rv_library_year2);
            YearAdapter yearAdapter2 = yearFragment.yearAdapter;
            if (yearAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yearAdapter");
                throw null;
            }
            yearAdapter2.selectable = false;
            yearAdapter2.notifyDataSetChanged();
        }
    }
}
