/*
 * Switches the All Photos screen between dark and light styling each time the observed flag emits.
 * onChanged looks up the container, the ln_select and ln_more_all_photos buttons, ll_select_items
 * and the tv_select_number counter from the fragment's current view, styles each one, then sets
 * the adapter's selectable flag and rebinds the list. The dark branch styles both buttons through
 * applySelectStyle, while the light branch sets a drawable resource on each directly.
 */
package app.library.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.util.view.ViewUtils;
import app.gallery.library.adapter.AllPhotosAdapter;

import com.belnerio.gallerypro.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives the All Photos screen the dark or the light style whenever the dark mode flag changes.
 * The value must be a Boolean.
 */
public final class AllPhotosThemeObserver implements Observer {
    /**
     * The fragment whose views and adapter are restyled; it is set once by the constructor.
     */
    public final AllPhotosFragment allPhotosFragment;

    public AllPhotosThemeObserver(AllPhotosFragment allPhotosFragment) {
        this.allPhotosFragment = allPhotosFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AllPhotosFragment fragment = this.allPhotosFragment;
        // A null value passes this cast but throws when it is unboxed in the branch test below.
        Boolean darkTheme = (Boolean) obj;
        // Checks the stored fragment is non-null before any lookup.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The two branches mirror each other: container, both buttons, the selection items, the
        // counter style and the adapter's selectable flag. When a control is added, keep both
        // branches in step.
        if (darkTheme.booleanValue()) {
            // Each lookup reads getView() again; if the fragment has no view the result is null
            // and the check that follows throws, naming the missing id.
            View view = fragment.getView();
            View container = view == null ? null : view.findViewById(R.id.rl_library_all_photos_container);
            Intrinsics.checkNotNullExpressionValue(container, "rl_library_all_photos_container");
            ViewUtils.setDarkBackground(container);
            View view2 = fragment.getView();
            View selectButton = view2 == null ? null : view2.findViewById(R.id.ln_select);
            Intrinsics.checkNotNullExpressionValue(selectButton, "ln_select");
            // In dark mode both buttons get the same select style.
            ViewUtils.applySelectStyle(selectButton);
            View view3 = fragment.getView();
            View moreButton = view3 == null ? null : view3.findViewById(R.id.ln_more_all_photos);
            Intrinsics.checkNotNullExpressionValue(moreButton, "ln_more_all_photos");
            ViewUtils.applySelectStyle(moreButton);
            View view4 = fragment.getView();
            View selectItems = view4 == null ? null : view4.findViewById(R.id.ll_select_items);
            Intrinsics.checkNotNullExpressionValue(selectItems, "ll_select_items");
            ViewUtils.setDarkBackground(selectItems);
            View view5 = fragment.getView();
            // The counter view must be a TextView, or this cast fails.
            View findViewById = view5 == null ? null : view5.findViewById(R.id.tv_select_number);
            Intrinsics.checkNotNullExpressionValue(findViewById, "tv_select_number");
            ViewUtils.setDarkTextColor((TextView) findViewById);
            AllPhotosAdapter allPhotosAdapter = fragment.allPhotosAdapter;
            if (allPhotosAdapter != null) {
                // selectable is changed before the adapter call, so that call sees the new value.
                allPhotosAdapter.selectable = true;
                // Rebinds every row so the rows already on screen pick up the new selectable
                // value.
                allPhotosAdapter.notifyDataSetChanged();
                return;
            }
            // Reaching here means allPhotosAdapter was never assigned, and the method ends in a
            // throw.
            Intrinsics.throwUninitializedPropertyAccessException("allPhotosAdapter");
            // Never reached, because the call above always throws.
            throw null;
        } else {
            // Light branch: the same views in the same order, each given its light style.
            View view6 = fragment.getView();
            View container = view6 == null ? null : view6.findViewById(R.id.rl_library_all_photos_container);
            Intrinsics.checkNotNullExpressionValue(container, "rl_library_all_photos_container");
            ViewUtils.setLightBackground(container);
            View view7 = fragment.getView();
            ((LinearLayout) (view7 == null ? null : view7.findViewById(R.id.ln_select))).setBackgroundResource(R.drawable.custom_background_btn_select_dark_for_light_mode);
            View view8 = fragment.getView();
            ((LinearLayout) (view8 == null ? null : view8.findViewById(R.id.ln_more_all_photos))).setBackgroundResource(R.drawable.custom_background_btn_select_dark_for_light_mode);
            View view9 = fragment.getView();
            View selectItems = view9 == null ? null : view9.findViewById(R.id.ll_select_items);
            Intrinsics.checkNotNullExpressionValue(selectItems, "ll_select_items");
            ViewUtils.setLightBackground(selectItems);
            View view10 = fragment.getView();
            View findViewById2 = view10 == null ? null : view10.findViewById(R.id.tv_select_number);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "tv_select_number");
            ViewUtils.setLightTextColor((TextView) findViewById2);
            AllPhotosAdapter allPhotosAdapter2 = fragment.allPhotosAdapter;
            if (allPhotosAdapter2 != null) {
                // The flag is false in light mode and true in dark mode; the rebind below applies
                // it to the visible rows.
                allPhotosAdapter2.selectable = false;
                allPhotosAdapter2.notifyDataSetChanged();
            } else {
                // Same ending as the dark branch when the adapter was never assigned: this call
                // throws and the next line is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("allPhotosAdapter");
                throw null;
            }
        }
    }
}
