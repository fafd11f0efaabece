/*
 * Animator listener that hides the delete-photo dialog's bottom view once its animation finishes.
 */
package app.crop.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belnerio.gallerypro.R;

import gallery.aspectratio.ViewUtils;

public final class DeleteBottomViewAnimListener extends AnimatorListenerAdapter {
    public final ImageCropFragment fragment;

    public DeleteBottomViewAnimListener(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The view is looked up by id in the fragment's root on each call. Hiding waits for the
        // end callback so the view stays visible while it animates.
        ViewUtils.hide(fragment.getView().findViewById(R.id.cl_bottom_view_dialog_delete_photo));
    }
}
