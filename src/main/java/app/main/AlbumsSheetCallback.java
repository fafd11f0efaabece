/*
 * Listens to the albums bottom sheet and hides its layout once the sheet settles in the collapsed
 * state. Sliding progress is ignored.
 */
package app.main;

import android.view.View;
import android.widget.LinearLayout;

import gallery.aspectratio.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;


public final class AlbumsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MainActivity activity;

    public AlbumsSheetCallback(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onSlide(View view, float f) {
    }

    @Override
    public void onStateChanged(View view, int i) {
        // Only the collapsed state hides the layout. Dragging, settling and expanded states leave
        // it as it is, so the layout stays visible while the sheet moves.
        if (i == BottomSheetBehavior.STATE_COLLAPSED) {
            LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.bs_albums);
            ViewUtils.hide(linearLayout);
        }
    }
}
