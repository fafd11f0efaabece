/*
 * Handles a press on the change-ratio item of the more sheet. It flips the item's selected state
 * and swaps its label and icon between the two grid-ratio texts. It then asks the current caller
 * fragment, through EventBus, to change its grid ratio, and closes the more sheet. The label text
 * on screen is the only state that decides which way the next toggle goes.
 */
package app.main;

import android.widget.ImageView;
import android.widget.TextView;

import app.selection.request.nav.DestinationActionHolder;
import app.ui.base.BaseFragment;

import com.belnerio.gallerypro.R;
import com.belnerio.gallerypro.main.MainActivity;

import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class ChangeRatioAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public ChangeRatioAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        Sentry.addBreadcrumb("Click on change ratio");
        ((TextView) this.activity.findViewById(R.id.tv_change_ratio_bs_more)).setSelected(!((TextView) this.activity.findViewById(R.id.tv_change_ratio_bs_more)).isSelected());
        // If the label reads the aspect-grid text, it switches to the square-ratio text with the
        // outward icon. Any other text switches back to aspect-grid with the inward icon, so each
        // click alternates the two.
        if (Intrinsics.areEqual(((TextView) this.activity.findViewById(R.id.tv_change_ratio_bs_more)).getText(), this.activity.getResources().getString(R.string.aspect_grid))) {
            ((TextView) this.activity.findViewById(R.id.tv_change_ratio_bs_more)).setText(this.activity.getResources().getString(R.string.library_all_photos_square_ratio_grid));
            ((ImageView) this.activity.findViewById(R.id.iv_change_ratio_bs_more)).setImageResource(R.drawable.ic_ratio_outward);
        } else {
            ((TextView) this.activity.findViewById(R.id.tv_change_ratio_bs_more)).setText(this.activity.getResources().getString(R.string.aspect_grid));
            ((ImageView) this.activity.findViewById(R.id.iv_change_ratio_bs_more)).setImageResource(R.drawable.ic_ratio_inward);
        }
        // currentCallerFragment must be set before this runs. If it is null, the
        // uninitialized-property exception is thrown after the label and icon have already been
        // toggled, so no event is posted and the sheet stays open.
        BaseFragment currentCallerFragment = this.activity.currentCallerFragment;
        if (currentCallerFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentCallerFragment");
            throw null;
        }
        EventBus.getDefault().post(new DestinationActionHolder(currentCallerFragment, DestinationActionHolder.ActionType.CHANGE_RATIO_GRID));

        // The sheet is hidden only after the event has been posted.
        this.activity.hideMoreSheet();
        return Unit.INSTANCE;
    }
}
