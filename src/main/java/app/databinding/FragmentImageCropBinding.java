/*
 * Holds the crop screen's views as final fields for the crop fragment to read. State reaches the
 * binding through setViewState, which forwards to the abstract setState. invalidate marks every
 * binding dirty with invalidateAll and then calls executePendingBindings, so the pass runs at once
 * instead of on a later frame. Like any binding pass, this has to happen on the main thread.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.crop.state.CropFragmentViewState;

import com.belnerio.gallerypro.aspectratio.AspectRatioRecyclerView;
import com.belnerio.gallerypro.crop.cropview.CropView;

public abstract class FragmentImageCropBinding extends ViewDataBinding {
    public final RelativeLayout doodleContainer;
    public final CoordinatorLayout cropRootLayout;
    public final CropView cropView;
    public final TextView revertButton;
    public final TextView cancelText;
    public final TextView doneText;
    public final AspectRatioRecyclerView aspectRatiosList;
    public final ImageView rotateButton;
    public final ImageView flipXButton;
    public final RelativeLayout rotationContainer;
    public final FrameLayout fragmentContainer;

    /**
     * Views arrive in the order the generated subclass passes them, each already cast to its
     * layout type; the assignments below match them to fields by parameter, not by position.
     */
    public FragmentImageCropBinding(Object obj, View view, int i2, RelativeLayout doodle_container, ImageView flipx_button, TextView revert_button, ImageView rotate_button, RelativeLayout rotation_container, CoordinatorLayout crop_root_layout, CropView crop_view, FrameLayout fragment_container, RelativeLayout ll_top_bar, RelativeLayout relative_layout, RelativeLayout bottom_view, RelativeLayout ratio_layout, AspectRatioRecyclerView aspect_ratios_list, TextView cancel_text, TextView done_text) {
        super(obj, view, i2);
        this.doodleContainer = doodle_container;
        this.flipXButton = flipx_button;
        this.revertButton = revert_button;
        this.rotateButton = rotate_button;
        this.rotationContainer = rotation_container;
        this.cropRootLayout = crop_root_layout;
        this.cropView = crop_view;
        this.fragmentContainer = fragment_container;
        this.aspectRatiosList = aspect_ratios_list;
        this.cancelText = cancel_text;
        this.doneText = done_text;
    }

    public abstract void setState(CropFragmentViewState state);

    // The names the crop fragment reads these views and the state under.
    public TextView getTvCancel() {
        return cancelText;
    }

    public TextView getTvDone() {
        return doneText;
    }

    public RelativeLayout getBtDoodle() {
        return doodleContainer;
    }

    public RelativeLayout getBtRotation() {
        return rotationContainer;
    }

    public TextView getBtRevert() {
        return revertButton;
    }

    public ImageView getBtFlipX() {
        return flipXButton;
    }

    public ImageView getBtRotate() {
        return rotateButton;
    }

    /**
     * Forwards unchanged, so whatever the subclass's setState does is all that a new state does to
     * the views.
     */
    public void setViewState(CropFragmentViewState state) {
        setState(state);
    }

    /** Binds the current state now. */
    public void invalidate() {
        // invalidateAll has to come first: it sets the dirty flags, so that the
        // executePendingBindings call which follows has a pass to run.
        invalidateAll();
        executePendingBindings();
    }
}
