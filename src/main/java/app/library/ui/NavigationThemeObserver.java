/*
 * Observer that restyles the library navigation area from a Boolean value. True applies the dark
 * navigation drawable, dark text on the year, month, day and all-photos labels, and a dark
 * background on the library container. False applies the light versions to the same six views.
 * Each view is looked up again through the fragment's current view. The two branches differ only
 * in the drawable and the ViewUtils helpers they use.
 */
package app.library.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnerio.gallerypro.R;

import app.util.view.ViewUtils;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationThemeObserver implements Observer {

    public final LibraryFragment photosFragment;

    public NavigationThemeObserver(LibraryFragment photosFragment) {
        this.photosFragment = photosFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only Fragment members are used, so the LibraryFragment is held as a plain Fragment.
        Fragment fragment = this.photosFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unboxing makes a null value throw NullPointerException; the true branch returns early so
        // only one style is applied.
        if (((Boolean) obj).booleanValue()) {
            // requireContext throws IllegalStateException when the fragment has no context, and
            // the cast needs rl_navigate_library to be a LinearLayout.
            View view = fragment.getView();
            ((LinearLayout) (view == null ? null : view.findViewById(R.id.rl_navigate_library))).setBackground(fragment.requireContext().getDrawable(R.drawable.custom_background_library_navigation_dark));
            View view2 = fragment.getView();
            View tv_year = view2 == null ? null : view2.findViewById(R.id.tv_year);
            // Each check throws if the fragment has no view or the id is missing from it. A layout
            // without one of these views therefore fails at that view, after the earlier views are
            // already restyled.
            Intrinsics.checkNotNullExpressionValue(tv_year, "tv_year");
            ViewUtils.setDarkTextColor((TextView) tv_year);
            View view3 = fragment.getView();
            View tv_month = view3 == null ? null : view3.findViewById(R.id.tv_month);
            Intrinsics.checkNotNullExpressionValue(tv_month, "tv_month");
            ViewUtils.setDarkTextColor((TextView) tv_month);
            View view4 = fragment.getView();
            View tv_day = view4 == null ? null : view4.findViewById(R.id.tv_day);
            Intrinsics.checkNotNullExpressionValue(tv_day, "tv_day");
            ViewUtils.setDarkTextColor((TextView) tv_day);
            View view5 = fragment.getView();
            View tv_all_photos = view5 == null ? null : view5.findViewById(R.id.tv_all_photos);
            Intrinsics.checkNotNullExpressionValue(tv_all_photos, "tv_all_photos");
            ViewUtils.setDarkTextColor((TextView) tv_all_photos);
            View view6 = fragment.getView();
            View fragment_library = view6 == null ? null : view6.findViewById(R.id.fragment_library);
            Intrinsics.checkNotNullExpressionValue(fragment_library, "fragment_library");
            ViewUtils.setDarkBackground(fragment_library);
            return;
        }
        // Light branch: the same lookups in the same order as above, with the light drawable and
        // the light helpers.
        View view7 = fragment.getView();
        ((LinearLayout) (view7 == null ? null : view7.findViewById(R.id.rl_navigate_library))).setBackground(fragment.requireContext().getDrawable(R.drawable.custom_background_library_navigation_light));
        View view8 = fragment.getView();
        View tv_year2 = view8 == null ? null : view8.findViewById(R.id.tv_year);
        Intrinsics.checkNotNullExpressionValue(tv_year2, "tv_year");
        ViewUtils.setLightTextColor((TextView) tv_year2);
        View view9 = fragment.getView();
        View tv_month2 = view9 == null ? null : view9.findViewById(R.id.tv_month);
        Intrinsics.checkNotNullExpressionValue(tv_month2, "tv_month");
        ViewUtils.setLightTextColor((TextView) tv_month2);
        View view10 = fragment.getView();
        View tv_day2 = view10 == null ? null : view10.findViewById(R.id.tv_day);
        Intrinsics.checkNotNullExpressionValue(tv_day2, "tv_day");
        ViewUtils.setLightTextColor((TextView) tv_day2);
        View view11 = fragment.getView();
        View tv_all_photos2 = view11 == null ? null : view11.findViewById(R.id.tv_all_photos);
        Intrinsics.checkNotNullExpressionValue(tv_all_photos2, "tv_all_photos");
        ViewUtils.setLightTextColor((TextView) tv_all_photos2);
        View view12 = fragment.getView();
        View fragment_library2 = view12 == null ? null : view12.findViewById(R.id.fragment_library);
        Intrinsics.checkNotNullExpressionValue(fragment_library2, "fragment_library");
        ViewUtils.setLightBackground(fragment_library2);
    }
}
