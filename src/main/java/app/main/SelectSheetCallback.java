/*
 * Listens to the select bottom sheet. When it settles in the collapsed state, this hides the
 * shared dim overlay on the all-photos screen and then the select sheet's layout, so the screen is
 * no longer dimmed. Sliding and all other states change nothing.
 */
package app.main;

import android.view.View;
import android.widget.LinearLayout;

import gallery.aspectratio.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;


public final class SelectSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MainActivity activity;

    public SelectSheetCallback(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onSlide(View view, float f) {
    }

    @Override
    public void onStateChanged(View view, int i) {
        if (i == BottomSheetBehavior.STATE_COLLAPSED) {
            // This is the same dim view that the more-sheet callback hides, looked up again on
            // each collapse.
            View findViewById = this.activity.findViewById(R.id.v_dim_bg_all_photos);
            ViewUtils.hide(findViewById);
            LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.bs_select);
            ViewUtils.hide(linearLayout);
        }
    }
}
